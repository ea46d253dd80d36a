/*
 * Shows a list of published items, each with a cover image, a name, a time with a source label,
 * and a nested list of per-terminal send rows with progress bars. Each outer position owns one
 * StatusListAdapter in statusAdapters, and that adapter is rebound to the position's model on
 * every outer getView. Selection lives on the ClassCircleProgressBean objects through setSelect,
 * while selectedCount is a running tally shared by the outer methods and the inner row click
 * handlers, and each change is reported through the listener. Delete mode gates the interaction:
 * outside it, a long-press selects a terminal and asks the listener to show delete mode; inside
 * it, taps toggle selection, and collectSelectedModels groups the selected terminal ids by item.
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
import com.renroria.classring.presentation.model.circleclass.ClassCircleProgressBean;
import com.renroria.classring.presentation.model.circleclass.ClassCircleProgressListModle;
import com.renroria.classring.presentation.model.me.DeleteProcessModel2;
import com.renroria.classring.presentation.model.me.ReSendModel;
import com.renroria.classring.presentation.util.LogUtils;
import com.renroria.classring.presentation.util.PreferencesUtils;
import com.renroria.classring.presentation.view.widget.views.ProgramProgressListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SendStatusAdapter2 extends BaseAdapter{
    /**
     * The caller's list is stored by reference, so replaceProgressModel and removeDeletedTerminals
     * change that same list in place.
     */
    private List<ClassCircleProgressListModle> progressModels;
    private Context context;
    private boolean deleteMode;
    /**
     * Holds one inner adapter per outer position, looked up by position in getView, so it must
     * hold at least getCount() entries.
     */
    private List<StatusListAdapter> statusAdapters;
    private String userId;
    /**
     * A running tally adjusted by one on each tap or long-press. selectAll sets it to the total,
     * and deselectAll and setDeleteMode set it to zero. It is never recounted from the beans'
     * flags.
     */
    private int selectedCount;
    private StatusItemClickListenier listener;
    /**
     * 是否是只读状态，即点击选择和长按没有任何反应
     */
    private boolean readOnly;

    /**
     * progressModels must be non-null here, because its size is read to presize statusAdapters.
     */
    public SendStatusAdapter2(Context context, List<ClassCircleProgressListModle> progressModels) {

        this.context = context;
        // The Context must implement StatusItemClickListenier, otherwise this cast throws
        // ClassCastException at construction.
        listener = (StatusItemClickListenier) context;
        this.progressModels = progressModels;
        deleteMode = false;
        readOnly = false;
        // Defaults to an empty string when no "userId" preference exists. The value is copied into
        // every delete and resend model built here.
        userId = PreferencesUtils.getString(context, "userId", "");

        statusAdapters = new ArrayList<StatusListAdapter>();

        for(int i = 0; i<progressModels.size();i++)
        {
            statusAdapters.add(new StatusListAdapter());
        }
    }


    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    /**
     * Date(long) takes epoch milliseconds. The pattern is applied in the default locale and time
     * zone, with a new formatter on each call.
     */
    private String formatTime(long createTime){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date(createTime));
    }

    public  interface  StatusItemClickListenier{
        void reSend(ReSendModel model);
        void selectTotal(int selected);
        void showDelModeFormLongClick();
    }



    /**
     * Matches items by publishClassCircleId and swaps in the new object at the index found by
     * indexOf. set does not change the list size, so the loop keeps going, and each match triggers
     * its own refresh.
     */
    public void  replaceProgressModel(ClassCircleProgressListModle model)
    {
        if(progressModels != null && model != null)
        {
            for (ClassCircleProgressListModle item : progressModels)
            {
                if(item.getPublishClassCircleId().equals(model.getPublishClassCircleId()))
                {
                    int id = progressModels.indexOf(item);
                    progressModels.set(id, model);
                    notifyDataSetChanged();
                }
            }
        }
    }
    /**
     * Handles only the first item whose id matches. From it, removes every terminal bean whose id
     * is in the model's terminalIds, and drops the whole item once no terminals remain. For
     * example, terminals A, B, C with ids [A, C] leave only B, while [A, B, C] removes the item.
     * statusAdapters is not shrunk, and extra adapters are harmless.
     */
    public void  removeDeletedTerminals(DeleteProcessModel2 model)
    {
        if(progressModels != null && model != null)
        {
            String publishId = model.getPublishClassCircleId();
            List<String> terminalIds = model.getTerminalIds();
            for (ClassCircleProgressListModle item : progressModels)
            {
                if(publishId.equals(item.getPublishClassCircleId()))
                {
                    List<ClassCircleProgressBean> libs = item.getPublishClassCircleProgress();
                    if(libs != null)
                    {
                        // Matches are collected first and removed afterwards with removeAll,
                        // because removing from libs while iterating it would throw
                        // ConcurrentModificationException.
                        ArrayList<ClassCircleProgressBean> deleme = new ArrayList<>();
                        for (ClassCircleProgressBean screen : libs)
                        {
                            if(terminalIds.contains(screen.getTerminalId()))
                            {
                                deleme.add(screen);
                            }
                        }

                        libs.removeAll(deleme);
                        if(libs.isEmpty())
                        {
                            progressModels.remove(item);
                        }
                    }
                    // Leaving the loop right away matters: progressModels may just have been
                    // structurally changed, and advancing the for-each iterator after that would
                    // throw.
                    break;
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Ignored entirely while deleteMode is true, so the current list and its selection flags stay
     * in place. The new list must be non-null.
     */
    public void setProgressList(List<ClassCircleProgressListModle> progressModels)
    {
         if(!deleteMode)
         {
             this.progressModels = progressModels;

             int count = progressModels.size();
             // The pool only grows. When the new count fits, existing adapters are reused, which
             // works because getView rebinds each one before use.
             if(statusAdapters.size() < count){
                 statusAdapters.clear();
                 for(int i = 0; i<progressModels.size();i++)
                 {
                     statusAdapters.add(new StatusListAdapter());
                 }
             }

             notifyDataSetChanged();
         }
    }
    /**
     * Resets only the tally, not the beans' select flags, so flags set earlier are still shown
     * when delete mode is entered again. resetSelection clears them first.
     */
    public void setDeleteMode(boolean inDeleteMode) {
        deleteMode = inDeleteMode;
        selectedCount = 0;
        notifyDataSetChanged();
    }

    public boolean isDeleteMode() {
        return deleteMode;
    }

    /**
     * Does nothing outside delete mode. After flagging every terminal, the tally equals
     * countTotalTerminals; for example, items with 2 and 3 terminals give 5.
     */
    public  void selectAll()
    {
        if(deleteMode && progressModels != null){
            for(ClassCircleProgressListModle model : progressModels){
                List<ClassCircleProgressBean> libs = model.getPublishClassCircleProgress();
                if(libs != null){
                    for(ClassCircleProgressBean lib : libs) {
                        lib.setSelect(true);
                    }
                }
            }
            selectedCount = countTotalTerminals();
            listener.selectTotal(selectedCount);
        }
    }

    public void deselectAll()
    {
        if(deleteMode && progressModels != null){
            for(ClassCircleProgressListModle model : progressModels){
                List<ClassCircleProgressBean> libs = model.getPublishClassCircleProgress();
                if(libs != null){
                    for(ClassCircleProgressBean lib : libs) {
                       lib.setSelect(false);
                    }
                }
            }
            selectedCount = 0;
            listener.selectTotal(selectedCount);
        }
    }



    /**
     * Sums the terminal list sizes across items. Items whose list is null add 0.
     */
    public int countTotalTerminals()
    {
        int total = 0;
        if(progressModels != null){
            for(ClassCircleProgressListModle modle : progressModels)
            {
              List<ClassCircleProgressBean> libs = modle.getPublishClassCircleProgress();
              if(libs != null){
                  total += libs.size();
              }
            }
        }
        return  total;
    }

    /**
     * The order matters. deselectAll acts only while deleteMode is true, so calling
     * setDeleteMode(false) first would leave every select flag set.
     */
    public void resetSelection() {
        deselectAll();
        setDeleteMode(false);
    }

    /**
     * Returns null only when progressModels is null; otherwise returns a list that may be empty.
     * Each item with at least one selected terminal yields one model holding just those ids. For
     * example, an item with A selected and B not yields ids [A], and an item with nothing selected
     * is skipped.
     */
    public List<DeleteProcessModel2> collectSelectedModels()
    {
       List<DeleteProcessModel2> selected = null;
       if(progressModels != null){
            selected = new ArrayList<>();
            for(ClassCircleProgressListModle model : progressModels)
            {
                List<ClassCircleProgressBean> libs = model.getPublishClassCircleProgress();
                if(libs != null) {
                    DeleteProcessModel2 delModel = new DeleteProcessModel2();
                    delModel.setPublishClassCircleId(model.getPublishClassCircleId());
                    delModel.setPublishClassCircleName(model.getPublishClassCircleName());
                    delModel.setUserId(userId);

                    ArrayList<String> terminalIds = new ArrayList<>();
                    for (ClassCircleProgressBean lib : libs) {
                        if (lib.isSelect()) {
                            terminalIds.add(lib.getTerminalId());
                        }
                    }

                    if (!terminalIds.isEmpty()) {
                        delModel.setTerminalIds(terminalIds);
                        selected.add(delModel);
                    }
                }
            }
       }
       return selected;
    }

    /**
     * Returns true as soon as any terminal in any item has an orderResultType other than 1, which
     * getView renders as success. Items with a null list are skipped.
     */
    public boolean hasUnfinishedItems()
    {
        boolean hasUnfinished = false;
        if(progressModels != null) {
            // Never reset between items, but once it becomes true the outer loop breaks
            // immediately, so it cannot leak into a later item.
            boolean fage = false;
            for (ClassCircleProgressListModle model : progressModels) {
                List<ClassCircleProgressBean> libs = model.getPublishClassCircleProgress();
                if(libs != null){
                    for(ClassCircleProgressBean lib : libs){
                        if(lib.getOrderResultType() != 1)
                        {
                            fage = true;
                            break;
                        }
                    }
                }else
                {
                    continue;
                }

                if(fage)
                {
                    hasUnfinished = true;
                    break;
                }
            }
        }
        return hasUnfinished;
    }
    @Override
    public int getCount() {
        // Requires progressModels to be non-null.
        return progressModels.size();
    }

    @Override
    public Object getItem(int position) {
        return progressModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolde holde;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.program_send_status_item, parent, false);
            holde = new ViewHolde(convertView);
            convertView.setTag(holde);
        }else{
            holde = (ViewHolde) convertView.getTag();
        }

        ClassCircleProgressListModle progressListModle = progressModels.get(position);
        // Relies on statusAdapters having an entry at this position. The inner adapter is tied to
        // the position rather than to the recycled view, and it is rebound to this position's
        // model before being attached.
        StatusListAdapter listAdapter = statusAdapters.get(position);
        listAdapter.bindModel(progressListModle);
        holde.progressList.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();

        holde.nameText.setText(progressListModle.getPublishClassCircleName());
        String fromDevice = "";
       // A switch on a String throws NullPointerException if getType() returns null. Any value
       // other than "0" or "1" gets the third label.
       switch (progressListModle.getType()){
            case "0":
                fromDevice = context.getString(R.string.frome_app_device_str);
                break;
            case "1":
                fromDevice = context.getString(R.string.frome_web_device_str);
                break;
            default:
                fromDevice = context.getString(R.string.feedback_submit);
                break;
        }
       // The formatted update time is followed by a space and the source label.
       holde.timeText.setText(formatTime(progressListModle.getUpdateDate()) + " " + fromDevice);
        // 设置程序封面
        Log.i("SendStatusAdapter2", "getView: 班级圈截图路径：" + progressListModle.getMaterialPath());
        // The same drawable serves as both placeholder and error image. Because dontAnimate is
        // used, a recycled cover is swapped without a fade.
        Glide.with(context).load(progressListModle.getMaterialPath()).dontAnimate().placeholder(R.drawable.image_no_load)
                .diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.image_no_load).into(holde.coverImage);
        return convertView;
    }


    /**
     * Caches the four child lookups of one outer row; it is stored as the view's tag so recycled
     * views skip findViewById.
     */
    class  ViewHolde{
        public TextView nameText;
        public TextView timeText;
        public ImageView coverImage;
        public ProgramProgressListView progressList;

        public  ViewHolde(View convertView){
            coverImage = (ImageView) convertView.findViewById(R.id.program_iv);
            nameText = (TextView) convertView.findViewById(R.id.program_name_tv);
            timeText = (TextView) convertView.findViewById(R.id.program_send_time_tv);
            progressList = (ProgramProgressListView) convertView.findViewById(R.id.status_listv);
        }
    }


    /**
     * The inner adapter for one item's terminals. Selection toggled here is written onto the
     * beans, which is how selectAll, deselectAll and collectSelectedModels see it.
     */
    private class StatusListAdapter extends BaseAdapter {
        private ClassCircleProgressListModle model;
        private List<ClassCircleProgressBean> progressList;

        /**
         * Must run before getCount or getView, because progressList starts as null. A null
         * terminal list from the model is replaced with an empty one, so such items show no rows.
         */
        public  void bindModel(ClassCircleProgressListModle model)
        {
            this.model = model;
            progressList = model.getPublishClassCircleProgress();
            if(progressList == null){
                progressList = new ArrayList<>();
            }
        }

        @Override
        public int getCount() {
            return progressList.size();
        }

        @Override
        public Object getItem(int position) {
            return progressList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemViewHolde holde;

            if(convertView == null){
                convertView = LayoutInflater.from(context).inflate(R.layout.process_item_layout,
                        parent,false);
                holde = new ItemViewHolde(convertView);
                convertView.setTag(holde);
            }else{
                holde = (ItemViewHolde) convertView.getTag();
            }

            final ClassCircleProgressBean progressBean = progressList.get(position);
            LogUtils.log("SendStatusAdapter2", "getView: " + progressBean);
            holde.titleTv.setText(progressBean.getTerminalName());

            // orderResultType picks the row style. 0 shows a red bar at the reported percent with
            // a fail label and resend. 1 shows a full green bar and the success label. 2 shows a
            // gray bar with a cancel label and resend. 3 shows the blue bar. Other values match no
            // case, so a recycled row keeps its previous visibilities. In delete mode every case
            // shows only the check mark on the right.
            switch (progressBean.getOrderResultType()){
                case 0:
                    holde.errorTv.setText(R.string.send_program_fail);
                    holde.errorTv.setTextColor(context.getResources().getColor(R.color.updata_red));
                    holde.errorTv.setVisibility(View.VISIBLE);

                    holde.grayBar.setVisibility(View.INVISIBLE);
                    holde.bulbBar.setVisibility(View.INVISIBLE);
                    holde.greenBar.setVisibility(View.INVISIBLE);
                    holde.redBar.setVisibility(View.VISIBLE);
                    holde.redBar.setProgress(progressBean.getOrderResult());
                    holde.progressTv.setText(progressBean.getOrderResult() + "%");
                    if(deleteMode){
                        holde.checkIv.setVisibility(View.VISIBLE);
                        holde.uplineTv.setVisibility(View.INVISIBLE);
                        holde.resendTv.setVisibility(View.INVISIBLE);
                        holde.progressTv.setVisibility(View.INVISIBLE);
                        holde.successTv.setVisibility(View.INVISIBLE);
                    }else{
                        holde.checkIv.setVisibility(View.INVISIBLE);
                        holde.uplineTv.setVisibility(View.INVISIBLE);
                        holde.resendTv.setVisibility(View.VISIBLE);
                        holde.progressTv.setVisibility(View.INVISIBLE);
                        holde.successTv.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 1:
                    holde.errorTv.setVisibility(View.INVISIBLE);

                    holde.grayBar.setVisibility(View.INVISIBLE);
                    holde.bulbBar.setVisibility(View.INVISIBLE);
                    holde.greenBar.setVisibility(View.VISIBLE);
                    holde.redBar.setVisibility(View.INVISIBLE);

                    holde.greenBar.setProgress(100);
                    holde.progressTv.setText("100%");
                    if(deleteMode){
                        holde.checkIv.setVisibility(View.VISIBLE);
                        holde.uplineTv.setVisibility(View.INVISIBLE);
                        holde.resendTv.setVisibility(View.INVISIBLE);
                        holde.progressTv.setVisibility(View.INVISIBLE);
                        holde.successTv.setVisibility(View.INVISIBLE);
                    }else{
                        holde.checkIv.setVisibility(View.INVISIBLE);
                        holde.uplineTv.setVisibility(View.INVISIBLE);
                        holde.resendTv.setVisibility(View.INVISIBLE);
                        holde.progressTv.setVisibility(View.INVISIBLE);
                        holde.successTv.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    holde.errorTv.setText(R.string.send_program_cancel);
                    holde.errorTv.setTextColor(context.getResources().getColor(R.color.bg_gray));
                    holde.errorTv.setVisibility(View.VISIBLE);

                    holde.grayBar.setVisibility(View.VISIBLE);
                    holde.bulbBar.setVisibility(View.INVISIBLE);
                    holde.greenBar.setVisibility(View.INVISIBLE);
                    holde.redBar.setVisibility(View.INVISIBLE);

                    holde.grayBar.setProgress(progressBean.getOrderResult());
                    holde.progressTv.setText(progressBean.getOrderResult() + "%");
                    if(deleteMode){
                        holde.checkIv.setVisibility(View.VISIBLE);
                        holde.uplineTv.setVisibility(View.INVISIBLE);
                        holde.resendTv.setVisibility(View.INVISIBLE);
                        holde.progressTv.setVisibility(View.INVISIBLE);
                        holde.successTv.setVisibility(View.INVISIBLE);
                    }else{
                        holde.checkIv.setVisibility(View.INVISIBLE);
                        holde.uplineTv.setVisibility(View.INVISIBLE);
                        holde.resendTv.setVisibility(View.VISIBLE);
                        holde.progressTv.setVisibility(View.INVISIBLE);
                        holde.successTv.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 3:
                    holde.errorTv.setVisibility(View.INVISIBLE);

                    holde.grayBar.setVisibility(View.INVISIBLE);
                    holde.bulbBar.setVisibility(View.VISIBLE);
                    holde.greenBar.setVisibility(View.INVISIBLE);
                    holde.redBar.setVisibility(View.INVISIBLE);

                    holde.bulbBar.setProgress(progressBean.getOrderResult());
                    holde.progressTv.setText(progressBean.getOrderResult() + "%");

                    if(deleteMode){
                        holde.checkIv.setVisibility(View.VISIBLE);
                        holde.uplineTv.setVisibility(View.INVISIBLE);
                        holde.resendTv.setVisibility(View.INVISIBLE);
                        holde.progressTv.setVisibility(View.INVISIBLE);
                        holde.successTv.setVisibility(View.INVISIBLE);
                    }else{
                        // Outside delete mode, status 1 shows the percent text, and any other
                        // status shows uplineTv instead.
                        if(progressBean.getStatus() == 1){
                            holde.uplineTv.setVisibility(View.INVISIBLE);
                            holde.progressTv.setVisibility(View.VISIBLE);
                        }else{
                            holde.uplineTv.setVisibility(View.VISIBLE);
                            holde.progressTv.setVisibility(View.INVISIBLE);
                        }

                        holde.checkIv.setVisibility(View.INVISIBLE);
                        holde.resendTv.setVisibility(View.INVISIBLE);
                        holde.successTv.setVisibility(View.INVISIBLE);
                    }
                    break;
            }

             // Listeners are reattached on every bind so they capture this position's bean and
             // model, since a recycled view would otherwise act on the row it last showed. A
             // resend always carries exactly one terminal id.
             holde.resendTv.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     if(listener != null){
                        ReSendModel sendModel = new ReSendModel();
                        sendModel.setPublishClassCircleName(model.getPublishClassCircleName());
                        sendModel.setPublishClassCircleId(model.getPublishClassCircleId());
                        ArrayList<String> reSendLst =  new ArrayList<>();
                        reSendLst.add(progressBean.getTerminalId());
                        sendModel.setTerminalIds(reSendLst);
                        sendModel.setUserId(userId);
                        listener.reSend(sendModel);
                     }
                 }
             });
            // A tap in delete mode flips the bean's flag and moves the tally by one. For example,
            // with 2 selected, tapping an unselected row reports 3. The unqualified
            // notifyDataSetChanged here belongs to this inner adapter, so only this item's
            // terminal rows redraw.
            holde.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null && deleteMode && !readOnly){
                        boolean selected = progressBean.isSelect();
                        progressBean.setSelect(!selected);
                        if(!selected){
                            selectedCount++;
                        }else{
                            selectedCount--;
                        }
                        notifyDataSetChanged();
                        listener.selectTotal(selectedCount);
                    }
                }
            });
            // Returning true consumes the long-press, so the click listener does not also fire and
            // toggle the flag back. The tally is increased even if this bean was already flagged.
            holde.rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if(listener != null && !deleteMode && !readOnly){
                        progressBean.setSelect(true);
                        listener.showDelModeFormLongClick();
                        selectedCount++;
                        listener.selectTotal(selectedCount);
                    }
                    return true;
                }
            });
            // The background is set on every path because rows are recycled, so a row reused
            // outside delete mode must not keep a selected color.
            if(deleteMode){
                holde.checkIv.setSelected(progressBean.isSelect());
                if(progressBean.isSelect()){
                    holde.rootLayout.setBackgroundColor(context.getResources()
                            .getColor(R.color.program_selected_color));
                }else{
                    holde.rootLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                }
            }else {
                holde.rootLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            }

            return convertView;
        }

        /**
         * Caches the child lookups of one terminal row; it is stored as the view's tag so recycled
         * rows skip findViewById.
         */
        class  ItemViewHolde{
            public TextView titleTv;
            public TextView errorTv;
            public TextView uplineTv;
            public TextView successTv;
            public ImageView checkIv;
            public TextView progressTv;
            public TextView resendTv;
            public ProgressBar grayBar;
            public ProgressBar greenBar;
            public ProgressBar bulbBar;
            public ProgressBar redBar;
            public LinearLayout rootLayout;
            public ItemViewHolde(View convertView){
                titleTv = (TextView) convertView.findViewById(R.id.screen_title);
                errorTv = (TextView) convertView.findViewById(R.id.send_error_tv);
                uplineTv = (TextView) convertView.findViewById(R.id.screen_upline_tv);
                successTv = (TextView) convertView.findViewById(R.id.send_success_tv);
                checkIv = (ImageView) convertView.findViewById(R.id.select_screen_check);
                resendTv = (TextView) convertView.findViewById(R.id.resend_tv);
                progressTv = (TextView) convertView.findViewById(R.id.send_progress_tv);
                grayBar = (ProgressBar) convertView.findViewById(R.id.gray_progressBar);
                greenBar =(ProgressBar) convertView.findViewById(R.id.gree_progressBar);
                bulbBar = (ProgressBar) convertView.findViewById(R.id.buld_progressBar);
                redBar = (ProgressBar) convertView.findViewById(R.id.red_progressBar);
                rootLayout = (LinearLayout) convertView.findViewById(R.id.send_status_root_layout);
            }
        }
    }
}
