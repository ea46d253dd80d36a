/*
 * Supplies list rows for NewsModel items, inflating one activity_news_list_item per row and
 * reusing rows through the ItemViewHolder kept in each view's tag. setNewsList copies the given
 * items into the adapter's own list, passes that list to the listener and refreshes. Each refresh
 * then reports the row count back to the listener. A select mode, switched by the enable and
 * disable methods, shows a checkbox per row and tints checked rows. setNewsList must run before
 * any refresh, including the select-mode toggles, because notifyDataSetChanged calls the listener
 * without checking it.
 */
package com.renroria.classring.presentation.view.adapter;

import android.content.Context;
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

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.model.news.NewsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * News list item adapter
 */
public class NewsListAdapter extends BaseAdapter {private final LayoutInflater inflater;
    private final Context context;
    private boolean selectMode = false;
    /**
     * Owned by the adapter: setNewsList empties and refills it but never replaces the object, so
     * the list already handed to the listener remains the one rows are drawn from.
     */
    private List<NewsModel> newsList = new ArrayList<>();
    /**
     * Null until the first setNewsList.
     */
    private NewsListAdapter.AddProgramListPuTo listener;

    public NewsListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void enableSelectMode() {
        selectMode = true;
        notifyDataSetChanged();
    }

    /**
     * A null list is rejected before anything changes; a null listener instead throws at the
     * addNewsList call, after the rows have already been replaced.
     */
    public void setNewsList(List<NewsModel> newsList,NewsListAdapter.AddProgramListPuTo listener) {
        if (newsList == null) {
            throw new IllegalArgumentException("ProgramModel collection is not null");
        }

        this.newsList.clear();
        this.newsList.addAll(newsList);
        this.listener = listener;
        this.listener.addNewsList(this.newsList);
        notifyDataSetChanged();
    }

    public void disableSelectMode() {
        selectMode = false;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return newsList.size();
    }

    @Override
    public Object getItem(int position) {
        return newsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable when the list is replaced or reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsListAdapter.ItemViewHolder holder;
        // A recycled row view already carries its ItemViewHolder in the tag, so view lookups only
        // happen when a row is first inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_news_list_item, parent, false);
            holder = new NewsListAdapter.ItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (NewsListAdapter.ItemViewHolder) convertView.getTag();
        }

        NewsModel item = newsList.get(position);

        holder.title.setText(item.content);
        //0 为顶部，1为中心，2为底部
        switch (item.position){
            case 0:
                holder.percentage.setText(context.getString(R.string.top_roll));
                break;
            case 1:
                holder.percentage.setText(context.getString(R.string.center_roll));
                break;
            case 2:
                holder.percentage.setText(context.getString(R.string.bottom_roll));
                break;
            default:
                break;
        }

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
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Runs on every refresh, including the select-mode toggles, with no null check, so a
        // listener must already have been supplied by setNewsList.
        listener.reFreshNewsCount(newsList.size());
    }

    /**
     * addNewsList receives the adapter's own list once per setNewsList; reFreshNewsCount receives
     * its size after each refresh.
     */
    public interface AddProgramListPuTo {
        void addNewsList(List<NewsModel> list);
        void reFreshNewsCount(int count);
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
        @Bind(R.id.activity_screen_list_item_check)
        CheckBox checkBox;
        @Bind(R.id.screen_linearlayout)
        LinearLayout screenLinearLayout;
        @Bind(R.id.activity_screen_list_item_img_playing)
        ImageView imgPlaying;

        public ItemViewHolder(View view) {
            // Fills the annotated fields from the row view through the matching ViewBinder; the
            // fields stay package-private so that binder can assign them.
            ButterKnife.bind(this, view);
        }
    }
}
