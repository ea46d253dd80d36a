/*
 * Supplies list rows for ProgramListBeanModel items. Each row shows a Glide-loaded image, the
 * name, a label chosen from ret, a formatted duration, an optional selection checkbox and a
 * playing marker on the current program. setProgramList copies the given items into the adapter's
 * own list, passes that list to the listener and refreshes. updateCurrentProgram marks the entries
 * that match the playing program and refreshes again. Each refresh reports the row count once a
 * listener is set.
 */
package com.renroria.classring.presentation.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renroria.classring.domain.beans.screens.DataCurrentProgram;
import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.model.programs.ProgramListBeanModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Program list item adapter
 */
public class ProgramListAdapter extends BaseAdapter {
    /**
     * Rows come from programList, a private copy refilled by setProgramList. The listener is null
     * until then, and every refresh calls it once it is set.
     */
    private final LayoutInflater inflater;
    private final Context context;
    private boolean selectMode = false;
    /**
     * Same object for the adapter's whole lifetime; setProgramList only clears and refills it, so
     * the list given to the listener stays the one getView reads.
     */
    private List<ProgramListBeanModel> programList = new ArrayList<>();
    private AddProgramListPuTo listener;

    public ProgramListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Treats the text as a count of seconds and writes it as HH:MM:SS, padding a part with a
     * leading zero when that part divided by 10 is 0. Null or empty text gives 00:00:00;
     * non-numeric text makes Long.parseLong throw NumberFormatException.
     */
    private String formatDuration(String length) {
        String result = "00:00:00";

        if("".equals(length)||length == null){
            return  result ;
        }
        Long durationStr = Long.parseLong(length);
        // Under a minute: 7 becomes 00:00:07.
        if (durationStr < 60) {
            result = "00:00:" + (durationStr % 60 / 10 == 0?("0" + durationStr % 60):durationStr % 60);
        } else if (durationStr / 60 < 60) {
            // Under an hour: 125 is 2 minutes and 5 seconds, giving 00:02:05.
            result = durationStr / 60 / 10 == 0?
                    "00:0" + durationStr / 60 + ":" + (durationStr % 60 / 10 == 0?("0" + durationStr % 60):durationStr % 60):
                    "00:" + durationStr / 60 + ":" +  (durationStr % 60 / 10 == 0?("0" + durationStr % 60):durationStr % 60);
        } else if (durationStr / 3600 < 24) {
            // Under 24 hours with a one-digit hour: 3725 is 1 hour, 2 minutes and 5 seconds,
            // giving 01:02:05.
            if (durationStr / 3600 / 10 == 0) {
                // When the minutes part is 0 the remainder after the hours is below 60 and is used
                // directly as seconds: 3605 gives 01:00:05.
                if (durationStr % 3600 / 60 == 0) {
                    result = durationStr % 3600 / 10 == 0 ?"0" + durationStr / 3600 + ":00:0" + durationStr % 3600:
                            "0" + durationStr / 3600 + ":00:" + durationStr % 3600;
                } else {
                    result = durationStr % 3600 / 60 / 10 == 0
                            ? "0" + durationStr / 3600 + ":0" + durationStr % 3600 / 60 + ":" +
                            (durationStr % 60 / 10 == 0?("0" + durationStr % 60):durationStr % 60)
                            : "0" + durationStr / 3600 + ":" + durationStr % 3600 / 60 + ":" +
                            (durationStr % 60 / 10 == 0?("0" + durationStr % 60):durationStr % 60);
                }
            } else {
                // Two-digit hours are written without padding: 36005 gives 10:00:05.
                if (durationStr % 3600 / 60 == 0) {
                    result = durationStr % 3600 / 10 == 0 ?durationStr / 3600 + ":00:0" + durationStr % 3600:
                            durationStr / 3600 + ":00:" + durationStr % 3600;
                } else {
                    result = durationStr % 3600 / 60 / 10 == 0
                            ? durationStr / 3600 + ":0" + durationStr % 3600 / 60 + ":" +
                            (durationStr % 60 / 10 == 0?("0" + durationStr % 60):durationStr % 60)
                            : durationStr / 3600 + ":" + durationStr % 3600 / 60 + ":" +
                            (durationStr % 60 / 10 == 0?("0" + durationStr % 60):durationStr % 60);
                }
            }
        }



        // Lengths of 86400 or more match no branch and return the initial 00:00:00.
        return result;
    }


    public void enableSelectMode() {
        selectMode = true;
        notifyDataSetChanged();
    }

    /**
     * update current program.
     *
     * @param currentProgram
     *            the program that is currently playing
     */
    public void updateCurrentProgram(DataCurrentProgram currentProgram) {
        // A null currentProgram returns at once, without any refresh.
        if (programList==null || currentProgram == null) { return; }

        // Every entry whose programName equals the current one is marked current and takes its
        // image, name, edit flag and length. Any other entry marked current is reset to 0, so the
        // previous program loses its marker. If the current name is null, no entry matches and all
        // are reset.
        for (ProgramListBeanModel cp : programList) {
            // Each entry needs a non-null programName whenever the current name is non-null,
            // because equals is called on the entry's name.
            if (currentProgram.getProgramName() != null &&
                    cp.getProgramName().equals(currentProgram.getProgramName())) {
                cp.setCurrent(1);
                cp.setImgurl(currentProgram.getImgurl());
                cp.setName(currentProgram.getName());
                cp.setCanEidt(currentProgram.getCanEidt());
                cp.setLength(currentProgram.getLength());
            } else {
                if (cp.getCurrent() == 1) {
                    cp.setCurrent(0);
                }
            }
        }

        // Redraws the rows so getView recolours titles and moves the playing icon to the new
        // current entry.
        notifyDataSetChanged();
    }

    /**
     * A null list is rejected before anything changes; a null listener throws at the
     * addProgramList call, after the rows have already been replaced.
     */
    public void setProgramList(List<ProgramListBeanModel> programList,AddProgramListPuTo listener) {
        if (programList == null) {
            throw new IllegalArgumentException("ProgramModel collection is not null");
        }

        this.programList.clear();
        this.programList.addAll(programList);
        this.listener = listener;
        this.listener.addProgramList(this.programList);
        notifyDataSetChanged();
    }

    public void disableSelectMode() {
        selectMode = false;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return programList.size();
    }

    @Override
    public Object getItem(int position) {
        return programList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_program_list_item, parent, false);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        ProgramListBeanModel item = programList.get(position);

        // Glide shows image_no_load while the image loads and again if loading fails, caches with
        // DiskCacheStrategy.ALL and center-crops into the row image. Loading into a recycled view
        // replaces the request it held before.
        Glide.with(context).load(item.getImgurl()).placeholder(R.drawable.image_no_load).diskCacheStrategy(DiskCacheStrategy.ALL).error
                (R.drawable.image_no_load).centerCrop().into(holder.img);

        holder.title.setText(item.getName());

        // ret 0 picks the program_h label; any other value picks program_v.
        if(item.getRet() == 0){
            holder.percentage.setText(context.getString(R.string.program_h));
        }else {
            holder.percentage.setText(context.getString(R.string.program_v));
        }
       
        holder.duration.setText(formatDuration(item.getLength()));

        // initialize selected status
        if (selectMode) {
            // Checkbox visibility and background are set on every path because a recycled view
            // still holds the previous row's state.
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(item.isChecked());
            if(item.isChecked()){
                holder.root.setBackgroundColor(context.getResources().getColor(R.color.program_selected_color));
            }else {
                holder.root.setBackgroundColor(context.getResources().getColor(R.color.white));
            }

        } else {
            holder.checkBox.setVisibility(View.GONE);
            holder.root.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        holder.screenLinearLayout.setVisibility(View.VISIBLE);
        // init current program label
        if (item.getCurrent() == 1) {
            holder.title.setTextColor(Color.parseColor("#4BB2FD"));
            holder.imgPlaying.setVisibility(View.VISIBLE);
        } else {
            holder.title.setTextColor(Color.parseColor("#ff000000"));
            holder.imgPlaying.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // This check lets enableSelectMode, disableSelectMode and updateCurrentProgram refresh
        // before setProgramList has supplied a listener.
        if (listener != null) {
            listener.reFreshProgramCount(programList.size());
        }
    }

    /**
     * addProgramList receives the adapter's own list once per setProgramList; reFreshProgramCount
     * receives its size after each refresh once a listener is set.
     */
    public interface AddProgramListPuTo {
        void addProgramList(List<ProgramListBeanModel> list);
        void reFreshProgramCount(int count);
    }

    class ItemViewHolder {

        @Bind(R.id.activity_screen_list_item_root)
        RelativeLayout root;
        @Bind(R.id.activity_screen_list_item_img)
        ImageView img;
        @Bind(R.id.activity_screen_list_item_title)
        TextView title;
        @Bind(R.id.activity_screen_list_item_percentage)
        TextView percentage;
        @Bind(R.id.activity_screen_list_item_duration)
        TextView duration;
        @Bind(R.id.activity_screen_list_item_check)
        CheckBox checkBox;
        @Bind(R.id.screen_linearlayout)
        LinearLayout screenLinearLayout;
        @Bind(R.id.activity_screen_list_item_img_playing)
        ImageView imgPlaying;

        public ItemViewHolder(View view) {
            // Fills the annotated fields through the matching ViewBinder; the fields stay
            // package-private so that binder can assign them.
            ButterKnife.bind(this, view);
        }
    }
}
