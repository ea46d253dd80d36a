/*
 * Drives a two-level list of send records. Each outer row shows one program's image, name and send
 * time, and embeds a nested list with one row per screen showing that screen's send state. The
 * outer and nested adapters share the same model objects, so updateProgress, removeProcess and the
 * selection methods change those models in place and then call notifyDataSetChanged, after which
 * getView rebinds each program's nested adapter. A selection mode, switched by setSelectMode or
 * started from a long press on a screen row, swaps each row's status widget for a check mark;
 * selectedCount tracks the checks and is reported through the StatusItemClickListenier that the
 * Context must implement. getSelectedProcesses turns the checked rows into DeleteProcessModel
 * entries, and resend taps go to the same listener.
 */
package com.renroria.classring.presentation.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.model.me.DeleteProcessModel;
import com.renroria.classring.presentation.model.me.ProcessListModel;
import com.renroria.classring.presentation.model.me.ProgramProcessListModel;
import com.renroria.classring.presentation.util.PreferencesUtils;
import com.renroria.classring.presentation.view.widget.views.ProgramProgressListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:发送状态列表适配器
 */
public class SendStatusAdapter extends BaseAdapter {
    /**
     * Used for inflating rows, reading resources and loading images, and also cast to the listener
     * in the constructor.
     */
    private Context context;
    /**
     * Shared with the nested adapters by reference, so edits made here show up in the nested rows
     * after the next notifyDataSetChanged.
     */
    private List<ProgramProcessListModel> programs;
    //选择模式
    private boolean selectMode;
    /**
     * Running count passed to selectTotal. Row clicks and long presses add to it or take from it,
     * removeProcess lowers it but not below zero, setSelectMode resets it to 0, and selectAll sets
     * it to the total record count.
     */
    private int selectedCount;
    private String userId;
    private StatusItemClickListenier listener;
    /**
     * While true, row clicks and long presses change nothing; selectAll and unselectAll do not
     * check it.
     */
    private boolean locked;
    /**
     * One nested adapter per program position, reused on every getView for that position. It must
     * hold at least as many entries as programs, because getView indexes it by position.
     */
    private List<StatusListAdapter> adapters;

    public SendStatusAdapter(Context context, List<ProgramProcessListModel> programs) {
        this.context = context;
        // The Context must implement StatusItemClickListenier, otherwise this cast throws
        // ClassCastException.
        this.listener = (StatusItemClickListenier) context;
        this.programs = programs;
        //初始化为非选择模式
        selectMode = false;
        locked = false;
        // Read once here and written into every DeleteProcessModel built for delete or resend.
        userId = PreferencesUtils.getString(context, "userId", "");
        adapters = new ArrayList<>();
        for (int i = 0; i < programs.size(); i++) {
            adapters.add(new StatusListAdapter());
        }
    }

    /**
     * Callbacks to the host: selectTotal receives the count after each change, reSendProgram
     * receives one screen's record to resend, and showDelModeFormLongClick is called when a long
     * press starts selection.
     */
    public interface StatusItemClickListenier {
        void selectTotal(int count);

        void reSendProgram(DeleteProcessModel model);

        void showDelModeFormLongClick();
    }

    /**
     * 从指定节目中移除该屏幕的发送记录，节目下没有记录时移除节目
     */
    public void removeProcess(String programName, String teid) {
        // Only the first program whose name matches is searched, and the method returns right
        // after it. That early return also keeps the enhanced for loop from stepping on after
        // programs may have lost an element, which would throw ConcurrentModificationException.
        // programName must be non-null because equals is called on it.
        if (programs != null) {
            for (ProgramProcessListModel programModel : programs) {
                if (programName.equals(programModel.getProgram_name())) {
                    List<ProcessListModel> processListModels = programModel.getProcessList();
                    if (processListModels != null) {
                        for (int i = 0; i < processListModels.size(); i++) {
                            ProcessListModel processListModel = processListModels.get(i);
                            if (processListModel != null && processListModel.getTeid().equals(teid)) {
                                // The count is lowered for any removed record, but it is never
                                // taken below zero.
                                if (selectedCount > 0) {
                                    selectedCount--;
                                }
                                processListModels.remove(processListModel);
                                break;
                            }
                        }
                        // Example: if a program held one record and that record's teid matched,
                        // the list is now empty, so the whole program row is dropped from
                        // programs.
                        if (processListModels.size() == 0) {
                            programs.remove(programModel);
                        }
                    }
                    return;
                }
            }
        }
    }

    public void setData(List<ProgramProcessListModel> programs) {
        // While select mode is on, the call is dropped entirely, so the current models and their
        // select flags stay in place.
        if (!selectMode) {
            this.programs = programs;
            int newListSize = programs.size();
            // The adapter list only grows. With 3 adapters and 5 programs it is rebuilt to 5; with
            // 5 adapters and 3 programs all 5 are kept and the last 2 go unused.
            if (adapters.size() < newListSize) {
                adapters.clear();
                for (int i = 0; i < programs.size(); i++) {
                    adapters.add(new StatusListAdapter());
                }
            }
            notifyDataSetChanged();
        }
    }

    public void setSelectMode(boolean selectMode) {
        // Only the mode and the count change here; the select flags on the records are left as
        // they are, which is why exitSelectMode clears them first.
        this.selectMode = selectMode;
        selectedCount=0;
        notifyDataSetChanged();
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    /**
     * 更新指定屏幕的发送进度和状态
     */
    public void updateProgress(String teid, String program_name, int percent, int fail) {
        if (programs != null) {
            for (ProgramProcessListModel programModel : programs) {
                if (program_name.equals(programModel.getProgram_name())) {
                    List<ProcessListModel> processListModels = programModel.getProcessList();
                    if (processListModels != null) {
                        for (ProcessListModel processListModel : processListModels) {
                            if (teid.equals(processListModel.getTeid())) {
                                    Log.e("SendStatusAdapter","==teid=="+teid+"==progress=="+percent+"==state=="+fail);
                                  // A record already at 100 with state 2 keeps those values, so a
                                  // late update cannot pull a finished record back to an earlier
                                  // percent or state.
                                  if(processListModel.getPercent()==100&&processListModel.getState()==2){
                                      break;
                                  }

                                processListModel.setNew_percent(percent);
                                processListModel.setState(fail);
                                break;
                            }
                        }
                    }
                    break;
                }
            }
            // Runs even when no program or record matched, so the list redraws on every call while
            // programs is non-null.
            notifyDataSetChanged();
        }
    }

    /**
     * Does nothing outside select mode. Afterwards the count equals the total number of records,
     * e.g. 2 programs with 3 and 4 records give 7.
     */
    public void selectAll() {
        if (selectMode && programs != null) {
            for (ProgramProcessListModel programModel : programs) {
                List<ProcessListModel> processListModels = programModel.getProcessList();
                if (processListModels != null) {
                    for (ProcessListModel processListModel : processListModels) {
                        processListModel.setSelect(true);
                    }
                }
            }

            this.selectedCount = getProcessCount();

            listener.selectTotal(selectedCount);
        }
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Does nothing outside select mode, so it must run before the mode is switched off.
     */
    public void unselectAll() {
        if (selectMode && programs != null) {
            for (ProgramProcessListModel programModel : programs) {
                List<ProcessListModel> processListModels = programModel.getProcessList();
                if (processListModels != null) {
                    for (ProcessListModel processListModel : processListModels) {
                        processListModel.setSelect(false);
                    }
                }
            }

            this.selectedCount = 0;

            listener.selectTotal(selectedCount);
        }

    }

    /**
     * Programs with a null record list add nothing to the total.
     */
    public int getProcessCount() {
        int allCount = 0;
        if (programs != null) {
            for (ProgramProcessListModel programModel : programs) {
                List<ProcessListModel> processListModels = programModel.getProcessList();
                if (processListModels != null) {
                    allCount += processListModels.size();
                }
            }
        }
        return allCount;
    }

    public void exitSelectMode() {
        // The order matters: unselectAll only acts while select mode is still on, so switching the
        // mode off first would leave the select flags set for the next time selection starts.
        unselectAll();
        setSelectMode(false);
    }

    /**
     * Returns null when programs is null, otherwise a list that may be empty. Each entry pairs the
     * program name with the record's teid and the stored userId.
     */
    public List<DeleteProcessModel> getSelectedProcesses() {
        List<DeleteProcessModel> deleteProcessModels = null;
        if (programs != null) {
            deleteProcessModels = new ArrayList<>();
            for (ProgramProcessListModel programModel : programs) {
                List<ProcessListModel> processListModels = programModel.getProcessList();
                if (processListModels != null) {
                    for (ProcessListModel processListModel : processListModels) {
                        if (processListModel.isSelect()) {
                            deleteProcessModels.add(new DeleteProcessModel(programModel.getProgram_name(), processListModel.getTeid(), userId));
                        }
                    }
                }
            }
        }
        return deleteProcessModels;
    }

    /**
     * Returns true as soon as any record in any program has a state other than 2 or 3, which the
     * nested rows draw as the finished and failed states.
     */
    public boolean hasSendingProcess() {
        boolean hasPro = false;
        if (programs != null) {
            for (ProgramProcessListModel programModel : programs) {
                List<ProcessListModel> processListModels = programModel.getProcessList();
                if (processListModels != null) {
                    for (ProcessListModel processListModel : processListModels) {
                        int processState = processListModel.getState();
                        if (processState == 2 || processState == 3) {
                            continue;
                        } else {
                            hasPro = true;
                            break;
                        }
                    }
                } else {
                    // A program with a null process list is skipped and the scan goes on. The
                    // break above leaves only the inner loop.
                    continue;
                }
            }
        }
        return hasPro;
    }

    @Override
    public int getCount() {
        // programs must be non-null whenever the list view asks for a count.
        return programs.size();
    }

    @Override
    public Object getItem(int position) {
        return programs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is stored in the row's tag so recycled rows skip the findViewById calls.
        ViewHolde viewHolde;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.program_send_status_item, parent, false);
            viewHolde = new ViewHolde(convertView);
            convertView.setTag(viewHolde);
        } else {
            viewHolde = (ViewHolde) convertView.getTag();
        }
        ProgramProcessListModel programModel = programs.get(position);
        // This relies on adapters having an entry for every position; setData and the constructor
        // size it to at least programs.size(), and removeProcess only shrinks programs.
        StatusListAdapter statusListAdapter = adapters.get(position);
        // setProgram runs before setAdapter so the nested list is bound to this row's program. The
        // explicit notify rebinds the rows even when the same adapter object is set again on a
        // recycled row.
        statusListAdapter.setProgram(programModel);
        viewHolde.statusList.setAdapter(statusListAdapter);
        statusListAdapter.notifyDataSetChanged();
        viewHolde.programName.setText(programModel.getName());
        // The send time is followed by a space and a localized suffix string.
        viewHolde.sendTime.setText(programModel.getTime() + " " + context.getString(R.string.feedback_submit));
        // The same default drawable is shown while the image loads and if it fails; disk caching
        // keeps both the original and the resized image.
        Glide.with(context).load(programModel.getImgurl()).dontAnimate().placeholder(R.drawable.default_template_pic).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.default_template_pic).into(viewHolde.programIcon);
        return convertView;
    }

    class ViewHolde {
        public ImageView programIcon;
        public TextView programName;
        public TextView sendTime;
        public ProgramProgressListView statusList;

        public ViewHolde(View convertView) {
            programIcon = (ImageView) convertView.findViewById(R.id.program_iv);
            programName = (TextView) convertView.findViewById(R.id.program_name_tv);
            sendTime = (TextView) convertView.findViewById(R.id.program_send_time_tv);
            statusList = (ProgramProgressListView) convertView.findViewById(R.id.status_listv);
        }
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * Shows one program's screen records. Its processes list is the model's own list when that
     * exists, so changes made through the outer adapter are seen here without copying.
     */
    private class StatusListAdapter extends BaseAdapter {
        private List<ProcessListModel> processes;
        private ProgramProcessListModel program;

        public void setProgram(ProgramProcessListModel program) {
            this.program = program;
            // A null list is replaced by a fresh empty list only inside this adapter; the model
            // keeps its null.
            List<ProcessListModel> processList = program.getProcessList();
            if (processList != null) {
                this.processes = processList;
            } else {
                this.processes = new ArrayList<>();
            }
        }

        public StatusListAdapter() {
        }

        @Override
        public int getCount() {
            Log.e("useridisnull", "==processList=====" + (processes == null));
            // processes stays null until setProgram runs, so this adapter must only be attached
            // after setProgram, which the outer getView does.
            return processes.size();
        }

        @Override
        public Object getItem(int position) {
            return processes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ItemViewHolde itemViewHolde;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.process_item_layout, parent, false);
                itemViewHolde = new ItemViewHolde(convertView);
                convertView.setTag(itemViewHolde);
            } else {
                itemViewHolde = (ItemViewHolde) convertView.getTag();
            }

            ProcessListModel processListModel = processes.get(position);

            itemViewHolde.screenTitle.setText(processListModel.getScreenName());
            // Each state sets every status widget's visibility, because the row view may be
            // recycled from another state. State 0 shows an empty blue bar; 1 shows the blue bar
            // at the current percent; 2 shows a full green bar and the success text; 3 shows the
            // error text, a red bar and the resend action. Any other value matches no case, and
            // the widgets keep their previous visibility.
            switch (processListModel.getState()) {
                case 0:
                    itemViewHolde.sendErrorView.setVisibility(View.INVISIBLE);
                    itemViewHolde.blueProgress.setVisibility(View.VISIBLE);
                    itemViewHolde.blueProgress.setProgress(0);
                    itemViewHolde.progressText.setText("0%");
                    itemViewHolde.greenProgress.setVisibility(View.INVISIBLE);
                    itemViewHolde.redProgress.setVisibility(View.INVISIBLE);
                    // In state 0 the check mark and the text view held in uplineView trade places,
                    // depending on select mode.
                    if (selectMode) {
                        itemViewHolde.selectCheck.setVisibility(View.VISIBLE);
                        itemViewHolde.uplineView.setVisibility(View.INVISIBLE);
                    } else {
                        itemViewHolde.selectCheck.setVisibility(View.INVISIBLE);
                        itemViewHolde.uplineView.setVisibility(View.VISIBLE);
                    }
                    itemViewHolde.progressText.setVisibility(View.INVISIBLE);
                    itemViewHolde.resendView.setVisibility(View.INVISIBLE);
                    itemViewHolde.sendSuccessView.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    itemViewHolde.sendErrorView.setVisibility(View.INVISIBLE);
                    itemViewHolde.blueProgress.setVisibility(View.VISIBLE);
                    Log.e("SendStatusAdapter","==position=="+position);
                    Log.e("SendStatusAdapter","==getNew_percent=="+processListModel.getNew_percent()+"==processListModel1.getPercent()=="+processListModel.getPercent());
                    // When the new value has not fallen behind the saved one, it is shown and
                    // saved. Example: percent 40 and new_percent 60 show 60% and set percent to
                    // 60.
                    if (processListModel.getPercent() <= processListModel.getNew_percent()) {
                        itemViewHolde.blueProgress.setProgress(processListModel.getNew_percent());
                        itemViewHolde.progressText.setText(processListModel.getNew_percent() + "%");
                        Log.e("SendStatusAdapter","==settext progress==");
                        //将进度同步到percent进行保存
                        processListModel.setPercent(processListModel.getNew_percent());
                    } else if (processListModel.getNew_percent() == 0 && itemViewHolde.blueProgress.getProgress() <= processListModel.getPercent()) {
                        itemViewHolde.blueProgress.setProgress(processListModel.getPercent());
                        itemViewHolde.progressText.setText(processListModel.getPercent() + "%");

                    }
                    itemViewHolde.greenProgress.setVisibility(View.INVISIBLE);
                    itemViewHolde.redProgress.setVisibility(View.INVISIBLE);
                    // Outside select mode the percentage text is shown; in select mode the check
                    // mark takes its place.
                    if (selectMode) {
                        itemViewHolde.selectCheck.setVisibility(View.VISIBLE);
                        itemViewHolde.progressText.setVisibility(View.INVISIBLE);
                    } else {
                        itemViewHolde.selectCheck.setVisibility(View.INVISIBLE);
                        itemViewHolde.progressText.setVisibility(View.VISIBLE);
                    }
                    itemViewHolde.uplineView.setVisibility(View.INVISIBLE);
                    itemViewHolde.resendView.setVisibility(View.INVISIBLE);
                    itemViewHolde.sendSuccessView.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    itemViewHolde.sendErrorView.setVisibility(View.INVISIBLE);
                    itemViewHolde.blueProgress.setVisibility(View.INVISIBLE);
                    itemViewHolde.redProgress.setVisibility(View.INVISIBLE);
                    itemViewHolde.greenProgress.setVisibility(View.VISIBLE);
                    itemViewHolde.greenProgress.setProgress(100);
                    itemViewHolde.progressText.setText("100%");
                    // The success text and the check mark trade places, depending on select mode.
                    if (selectMode) {
                        itemViewHolde.selectCheck.setVisibility(View.VISIBLE);
                        itemViewHolde.sendSuccessView.setVisibility(View.INVISIBLE);
                    } else {
                        itemViewHolde.selectCheck.setVisibility(View.INVISIBLE);
                        itemViewHolde.sendSuccessView.setVisibility(View.VISIBLE);
                    }
                    itemViewHolde.uplineView.setVisibility(View.INVISIBLE);
                    itemViewHolde.progressText.setVisibility(View.INVISIBLE);
                    itemViewHolde.resendView.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    itemViewHolde.sendErrorView.setVisibility(View.VISIBLE);
                    itemViewHolde.blueProgress.setVisibility(View.INVISIBLE);
                    itemViewHolde.greenProgress.setVisibility(View.INVISIBLE);
                    itemViewHolde.redProgress.setVisibility(View.VISIBLE);
                    // Same rule as state 1, applied to the red bar. The percentage text is filled
                    // here but stays hidden in this state.
                    if (processListModel.getPercent() <= processListModel.getNew_percent()) {
                        itemViewHolde.redProgress.setProgress(processListModel.getNew_percent());
                        itemViewHolde.progressText.setText(processListModel.getNew_percent() + "%");
                        processListModel.setPercent(processListModel.getNew_percent());
                    } else if (processListModel.getNew_percent() == 0 && itemViewHolde.redProgress.getProgress() <= processListModel.getPercent()) {
                        itemViewHolde.redProgress.setProgress(processListModel.getPercent());
                        itemViewHolde.progressText.setText(processListModel.getPercent() + "%");
                    }
                    // The resend action is only reachable outside select mode; in select mode the
                    // check mark takes its place.
                    if (selectMode) {
                        itemViewHolde.selectCheck.setVisibility(View.VISIBLE);
                        itemViewHolde.resendView.setVisibility(View.INVISIBLE);
                    } else {
                        itemViewHolde.selectCheck.setVisibility(View.INVISIBLE);
                        itemViewHolde.resendView.setVisibility(View.VISIBLE);
                    }
                    itemViewHolde.uplineView.setVisibility(View.INVISIBLE);
                    itemViewHolde.progressText.setVisibility(View.INVISIBLE);
                    itemViewHolde.sendSuccessView.setVisibility(View.INVISIBLE);
                    break;
            }

            // A final copy of the record for the listeners below, which run later and cannot use a
            // non-final local.
            final ProcessListModel processModel = processes.get(position);

            //处理重发
            itemViewHolde.resendView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("SendStatusAdapter", "=====resend_tv===");
                    if (listener != null) {
                        DeleteProcessModel deleteProcessModel = new DeleteProcessModel(program.getProgram_name(), processModel.getTeid(), userId);
                        listener.reSendProgram(deleteProcessModel);
                    }
                }
            });

            //单条点击切换选中
            itemViewHolde.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Works only in select mode and when not locked. The flag is flipped first,
                    // and the count then follows the new value, e.g. a selected row tapped becomes
                    // unselected and the count drops by one.
                    if (listener != null && selectMode && !locked) {
                        processModel.setSelect(!processModel.isSelect());
                        if (processModel.isSelect()) {
                            selectedCount++;
                        } else {
                            selectedCount--;
                        }
                        notifyDataSetChanged();
                        listener.selectTotal(selectedCount);
                    }
                }
            });

            //长按处理
            itemViewHolde.rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Starts selection from normal mode. The record is marked before the host is
                    // told. setSelectMode resets selectedCount to 0, so if the host switches mode
                    // through it, the increment that follows counts this record as the first.
                    if (listener != null && !selectMode && !locked) {
                        processModel.setSelect(true);
                        listener.showDelModeFormLongClick();
                        selectedCount++;
                        listener.selectTotal(selectedCount);
                    }
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });

            // In select mode the background and check mark follow each record's flag. Outside it
            // every row is drawn white, so recycled rows lose an old highlight.
            if (selectMode) {
                itemViewHolde.selectCheck.setSelected(processListModel.isSelect());
                if (processListModel.isSelect()) {
                    itemViewHolde.rootLayout.setBackgroundColor(context.getResources().getColor(R.color.program_selected_color));
                } else {
                    itemViewHolde.rootLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                }
            } else {
                itemViewHolde.rootLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            }

            return convertView;
        }

        /**
         * Holds the widgets of one screen row so recycled views skip repeated lookups.
         */
        class ItemViewHolde {
            public TextView screenTitle;
            public TextView sendErrorView;
            public ProgressBar blueProgress;
            public ProgressBar greenProgress;
            public ProgressBar redProgress;
            public ImageView selectCheck;
            public TextView uplineView;
            public TextView progressText;
            public TextView resendView;
            public TextView sendSuccessView;
            public LinearLayout rootLayout;

            public ItemViewHolde(View convertView) {
                screenTitle = (TextView) convertView.findViewById(R.id.screen_title);
                sendErrorView = (TextView) convertView.findViewById(R.id.send_error_tv);
                selectCheck = (ImageView) convertView.findViewById(R.id.select_screen_check);
                uplineView = (TextView) convertView.findViewById(R.id.screen_upline_tv);
                sendSuccessView = (TextView) convertView.findViewById(R.id.send_success_tv);
                resendView = (TextView) convertView.findViewById(R.id.resend_tv);
                progressText = (TextView) convertView.findViewById(R.id.send_progress_tv);
                greenProgress = (ProgressBar) convertView.findViewById(R.id.gree_progressBar);
                blueProgress = (ProgressBar) convertView.findViewById(R.id.buld_progressBar);
                redProgress = (ProgressBar) convertView.findViewById(R.id.red_progressBar);
                rootLayout = (LinearLayout) convertView.findViewById(R.id.send_status_root_layout);
            }
        }
    }
}
