/*
 * Feeds a RecyclerView with a class-circle feed: adapter position 0 is always an add row, and each
 * later position p shows the post at list index p - 1, or a single placeholder row when the list
 * is empty. Binding a post picks one of three image grids by picture count, loads pictures with
 * Glide, stores each picture's view back on its item so click handlers can be attached, and sets
 * the content text, an expand/collapse toggle and relative date labels. The public add and remove
 * methods edit the one shared list and then notify with the position shift of one for the add row.
 * Clicks are passed to the presenter (add row) or to the registered OnAdapterClickeListener
 * (pictures, delete).
 */
package com.renroria.classring.presentation.view.widget.recyclview.circleclassrv;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.model.circleclass.CircleClassItemModle;
import com.renroria.classring.presentation.presenter.circleclass.CircleClassPresenter;
import com.renroria.classring.presentation.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 功能： 班级圈的适配器
 */
public class CircleClassRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Log tag shared by every Log and LogUtils call in this adapter.
     */
    private static final String TAG = "CircleClassRAdapter";
    /**
     * Used to inflate rows, to start Glide loads and to read the month format string; loads are
     * skipped when it is null.
     */
    private Context context;
    /**
     * Backing list of posts, starting non-null; adapter positions are offset by one from its
     * indexes because of the add row.
     */
    private List<CircleClassItemModle> circleClassItemModles = new ArrayList<>();
    /**
     * 第一个固定的布局,用于布置特定功能
     */
    private final static int FIRST_ADDVIEW_TYPE = 1;
    /**
     * 班级圈信息model的布局,用于布置二级布局
     */
    private final static int CIRCLECLASS_TYPE = 2;

    /**
     * View type of the one placeholder row shown at position 1 while the post list is empty.
     */
    private final static int EMPTY_ITEM_TYPE = 3;

    /**
     * Only used by the add row, whose button calls openEditorCircleClass when the presenter is not
     * null.
     */
    private CircleClassPresenter circleClassPresenter;
    /**
     * Receiver for picture and delete clicks; it may be unset, so every use checks for null first.
     */
    private OnAdapterClickeListener onAdapterClickeListener;

    public CircleClassRecyclerAdapter(Context context, CircleClassPresenter circleClassPresenter) {
        this.context = context;
        this.circleClassPresenter = circleClassPresenter;
    }

    /**
     * Inflates the layout for the view type given by getItemViewType; a type other than the three
     * constants leaves the holder null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == FIRST_ADDVIEW_TYPE) {
            View addView = LayoutInflater.from(context).inflate(R.layout.add_circleclass_item, parent, false);
            viewHolder = new AddViewHolder(addView);
        } else if (viewType == CIRCLECLASS_TYPE) {
            View circleClassView = LayoutInflater.from(context).inflate(R.layout.circleclass_item_layout, parent, false);
            viewHolder = new CircleClassViewHolder(circleClassView);
        } else if (viewType == EMPTY_ITEM_TYPE) {
            View emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_classcircle, parent, false);
            viewHolder = new EmptyViewHolder(emptyView);
        }
        return viewHolder;
    }

    /**
     * Keys for View.setTag(int, Object), which need application resource ids, so the post id and
     * picture index can share one view's tags.
     */
    private static final int CLASSCIRCLE_ID_KEY = R.id.tag_classcircle_id_key;
    private static final int IMAGE_INDEX_KEY = R.id.tag_image_index_key;

    /**
     * Binds by holder class: the add row gets its button listener, a post row gets pictures, text,
     * toggle, delete and dates, and the placeholder needs no data.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.i(TAG, "onBindViewHolder: position=" + position);

        if (holder == null)
            return;

        if (holder instanceof AddViewHolder) {
            AddViewHolder addViewHolder = (AddViewHolder) holder;
            addViewHolder.add_circleofclass_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (circleClassPresenter != null) {
                        circleClassPresenter.openEditorCircleClass();
                    }
                }
            });
        } else if (holder instanceof CircleClassViewHolder) {
            // Subtract one because position 0 is the add row; position 3 reads list index 2.
            CircleClassItemModle circleClassItemModle = circleClassItemModles.get(position - 1);
            Log.i(TAG, "onBindViewHolder: circleClassItemModle:" + circleClassItemModle);
            if (circleClassItemModle == null)
                return;
            List<CircleClassItemModle.ItemBean> itemBeanList = circleClassItemModle.getItemBeanList();
            // A null picture list counts as zero pictures, so the whole image area is hidden.
            int imgCount = ((itemBeanList == null) ? 0 : itemBeanList.size());
            final CircleClassViewHolder circleHolder = (CircleClassViewHolder) holder;

            // Layout choice by count: 0 hides the frame, 1 uses the single view, 2 or 4 use the
            // four-cell grid, any other count uses the nine-cell grid.
            if (imgCount <= 0) {
                circleHolder.images_framelayout.setVisibility(View.GONE);
            } else if (imgCount == 1) {
                /**
                 * 布置1张照片的布局
                 */
                circleHolder.images_framelayout.setVisibility(View.VISIBLE);
                circleHolder.images_rl_1.setVisibility(View.VISIBLE);
                circleHolder.images_rl_4.setVisibility(View.GONE);
                circleHolder.images_rl_9.setVisibility(View.GONE);


                List<ImageView> images_rl_1_list = circleHolder.images_rl_1_list;
                // loadImages stores each picture's view on its item, and setImageItemListener
                // reads that view, so this order is required.
                loadImages(images_rl_1_list, itemBeanList);

                setImageItemListener(circleClassItemModle);
            } else if (imgCount == 2 || imgCount == 4) {
                /**
                 * 布置2或者4张照片的布局
                 */
                circleHolder.images_framelayout.setVisibility(View.VISIBLE);
                circleHolder.images_rl_1.setVisibility(View.GONE);
                circleHolder.images_rl_4.setVisibility(View.VISIBLE);
                circleHolder.images_rl_9.setVisibility(View.GONE);
                // Shows the first imgCount cells and hides the rest; for 2 pictures cells 0 and 1
                // show and 2 and 3 are hidden.
                int i = 0;
                for (ImageView iv : circleHolder.images_rl_4_list) {
                    if (i < imgCount) {
                        iv.setVisibility(View.VISIBLE);
                    } else {
                        iv.setVisibility(View.GONE);
                    }
                    i++;
                }
                loadImages(circleHolder.images_rl_4_list, itemBeanList);
                setImageItemListener(circleClassItemModle);
            } else {
                /**
                 * 布置其他数量照片的布局
                 */
                circleHolder.images_framelayout.setVisibility(View.VISIBLE);
                circleHolder.images_rl_1.setVisibility(View.GONE);
                circleHolder.images_rl_4.setVisibility(View.GONE);
                circleHolder.images_rl_9.setVisibility(View.VISIBLE);
                // For 3 pictures cells 0 to 2 show and 3 to 8 are hidden; for more than 9 all nine
                // show, and loadImages skips items whose sort is 9 or more.
                int i = 0;
                for (ImageView iv : circleHolder.images_rl_9_list) {
                    if (i < imgCount) {
                        iv.setVisibility(View.VISIBLE);
                    } else {
                        iv.setVisibility(View.GONE);
                    }
                    i++;
                }
                loadImages(circleHolder.images_rl_9_list, itemBeanList);
                setImageItemListener(circleClassItemModle);
            }

            // Text is set before its visibility is chosen; an empty or null content hides the text
            // view.
            String contentTxt = circleClassItemModle.getContent();
            circleHolder.content_tv.setText(contentTxt);
            if ((contentTxt == null) || contentTxt.isEmpty()) {
                circleHolder.content_tv.setVisibility(View.GONE);
            } else {
                circleHolder.content_tv.setVisibility(View.VISIBLE);
            }

            // Each bind resets the toggle to its collapsed label, and the tag holds that label's
            // string id so a click can tell which state it is in.
            circleHolder.packup_or_full_tv.setText(R.string.all_content_str);
            circleHolder.packup_or_full_tv.setTag(R.string.all_content_str);
            circleHolder.packup_or_full_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag was set as an int resource id, so it unboxes back to the current
                    // label id.
                    int key = (int) v.getTag();
                    switch (key) {
                        // Collapsed state: lift the line limit, then switch the label and tag to
                        // the pack-up text.
                        case R.string.all_content_str: {
                            circleHolder.packup_or_full_tv.setText(R.string.pack_up_str);
                            circleHolder.content_tv.setMaxLines(Integer.MAX_VALUE);
                            ((TextView) v).setTag(R.string.pack_up_str);

                        }
                        break;
                        // Expanded state: clamp back to 7 lines and restore the show-all label and
                        // tag.
                        case R.string.pack_up_str: {
                            ((TextView) v).setText(R.string.all_content_str);
                            circleHolder.content_tv.setMaxLines(7);
                            ((TextView) v).setTag(R.string.all_content_str);
                        }
                        break;
                    }
                }
            });
            // Line count is only known after the text is laid out, so the check is posted to run
            // after layout; more than 7 lines clamps to 7 and shows the toggle, otherwise the
            // toggle is hidden.
            circleHolder.content_tv.post(new Runnable() {
                @Override
                public void run() {
                    int lineCount = circleHolder.content_tv.getLineCount();
                    LogUtils.log(TAG, "onBindViewHolder: lineCount:" + lineCount + " content:" + circleClassItemModle.getContent());
                    if (lineCount > 7) {
                        circleHolder.content_tv.setMaxLines(7);
                        circleHolder.packup_or_full_tv.setVisibility(View.VISIBLE);
                    } else {
                        circleHolder.packup_or_full_tv.setVisibility(View.GONE);

                    }
                }
            });

            // The model is kept in the tag so the click handler reads the post currently bound to
            // this recycled row.
            circleHolder.delete_tv.setTag(circleClassItemModle);
            circleHolder.delete_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CircleClassItemModle item = (CircleClassItemModle) v.getTag();
                    if (onAdapterClickeListener != null) {
                        onAdapterClickeListener.onDeleteClick(item);
                    }
                }
            });

            // Shows the full timestamp as yyyy-MM-dd HH:mm:ss, and setFormatDate fills the day and
            // month labels.
            circleHolder.send_timeinfo_tv.setText(format(circleClassItemModle.getUpdateDate()));
            setFormatDate(circleHolder.commit_day_tv, circleHolder.commit_month_tv, circleClassItemModle.getUpdateDate());

        } else if (holder instanceof EmptyViewHolder) {
            LogUtils.log(TAG, "onBindViewHolder: =========EmptyViewHolder=======");
        }
    }


    /**
     * Picks the relative date labels for a post time in milliseconds. Same calendar day gives the
     * today text with month hidden; a time before today's midnight and less than 24 hours before
     * it gives yesterday; anything else shows the day of month and a formatted month. Example: a
     * post 3 hours before midnight is 3 hours short of midnight, under 24 hours, so it reads
     * yesterday; one 30 hours before midnight shows its day and month.
     */
    private void setFormatDate(TextView day_tv, TextView month_tv, long updateDate) {
        Calendar nowCalendar = Calendar.getInstance();
        Calendar oldCalendar = Calendar.getInstance();
        oldCalendar.setTimeInMillis(updateDate);

        int nowY = nowCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added here and taken off again when building
        // midnight below.
        int nowM = nowCalendar.get(Calendar.MONTH) + 1;
        int nowD = nowCalendar.get(Calendar.DAY_OF_MONTH);

        int oldY = oldCalendar.get(Calendar.YEAR);
        int oldM = oldCalendar.get(Calendar.MONTH) + 1;
        int oldD = oldCalendar.get(Calendar.DAY_OF_MONTH);

        /**
         * 当天的0时0分
         */
        Calendar calendar = Calendar.getInstance();
        calendar.set(nowY, nowM - 1, nowD, 0, 0, 0);
        long today0ZeroTime = calendar.getTimeInMillis(); //当天0时0分的时间戳

        if (nowY == oldY && nowM == oldM && nowD == oldD) {
            day_tv.setVisibility(View.VISIBLE);
            day_tv.setText(R.string.today_str);
            month_tv.setVisibility(View.GONE);
        } else if ((today0ZeroTime > updateDate) && ((today0ZeroTime - updateDate) < (24 * 60 * 60 * 1000))) {
            day_tv.setVisibility(View.VISIBLE);
            day_tv.setText(R.string.yesterday_str);
            month_tv.setVisibility(View.GONE);
        } else {
            day_tv.setVisibility(View.VISIBLE);
            month_tv.setVisibility(View.VISIBLE);
            day_tv.setText(oldD + "");
            month_tv.setText(String.format(context.getString(R.string.circleclass_month_str), oldM));
        }

    }

    /**
     * Attaches a click handler to each picture view stored on the post's items by loadImages;
     * items without a stored view get nothing. Each view carries the post id and the item's sort
     * index as keyed tags, and a click passes both to the listener.
     */
    private void setImageItemListener(CircleClassItemModle circleClassItemModle) {
        if (circleClassItemModle == null)
            return;

        List<CircleClassItemModle.ItemBean> itemBeans = circleClassItemModle.getItemBeanList();
        if (itemBeans == null)
            return;

        for (CircleClassItemModle.ItemBean itemBean : itemBeans) {
            ImageView imageView = itemBean.getImageView();
            if (imageView != null) {
                imageView.setTag(CLASSCIRCLE_ID_KEY, circleClassItemModle.getClassCircleProgramId());
                imageView.setTag(IMAGE_INDEX_KEY, itemBean.getSort());
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String classCircleProgramId = (String) v.getTag(CLASSCIRCLE_ID_KEY);
                        // The index is the item's sort value, not the order in the list, so the
                        // listener receives the same number loadImages used to pick the cell.
                        int index = (int) v.getTag(IMAGE_INDEX_KEY);
                        if (onAdapterClickeListener != null) {
                            onAdapterClickeListener.onImageItemClick(classCircleProgramId, index);
                        }
                    }
                });
            }
        }
    }

    /**
     * Counts one add row plus the posts, or two when the list is empty so the placeholder row
     * fits; a null list gives only the add row.
     */
    @Override
    public int getItemCount() {
        // Example: three posts give 4 rows, no posts give 2.
        return (circleClassItemModles != null) ? (circleClassItemModles.isEmpty() ? 2 : (1 + circleClassItemModles.size())) : 1;
    }

    /**
     * Position 0 is always the add row; every other position is the placeholder when the list is
     * empty and a post row otherwise.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return FIRST_ADDVIEW_TYPE;
        return circleClassItemModles.isEmpty() ? EMPTY_ITEM_TYPE : CIRCLECLASS_TYPE;
    }

    /**
     * Holds the add row's views; only the button gets behaviour when bound.
     */
    private class AddViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout add_circleclass_layout;
        public ImageView add_circleofclass_btn;
        public TextView commit_time_tv;

        public AddViewHolder(View itemView) {
            super(itemView);
            add_circleclass_layout = (LinearLayout) itemView.findViewById(R.id.add_circleclass_layout);
            add_circleofclass_btn = (ImageView) itemView.findViewById(R.id.add_circleofclass_btn);
            commit_time_tv = (TextView) itemView.findViewById(R.id.commit_time_tv);
        }
    }

    /**
     * Holds one post row with three alternative picture containers, shown one at a time by
     * onBindViewHolder.
     */
    private class CircleClassViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout circleclass_item_layout;
        public TextView commit_month_tv;
        public TextView commit_day_tv;
        public TextView content_tv;
        public TextView packup_or_full_tv;
        public TextView send_timeinfo_tv;
        public TextView delete_tv;
        public FrameLayout images_framelayout;
        public RelativeLayout images_rl_1;
        public ImageView images_rv_11;
        /**
         * Cell lists keep the layout's order, so list index equals the picture's sort value when
         * cells are picked in loadImages.
         */
        public List<ImageView> images_rl_1_list;

        public RelativeLayout images_rl_4;
        public ImageView images_rv_41, images_rv_42, images_rv_43, images_rv_44;
        public List<ImageView> images_rl_4_list;

        public RelativeLayout images_rl_9;
        public ImageView images_rv_91, images_rv_92, images_rv_93, images_rv_94,
                images_rv_95, images_rv_96, images_rv_97, images_rv_98, images_rv_99;
        public List<ImageView> images_rl_9_list;

        public CircleClassViewHolder(View itemView) {
            super(itemView);
            circleclass_item_layout = (LinearLayout) itemView.findViewById(R.id.circleclass_item_layout);
            commit_month_tv = (TextView) itemView.findViewById(R.id.commit_month_tv);
            commit_day_tv = (TextView) itemView.findViewById(R.id.commit_day_tv);
            content_tv = (TextView) itemView.findViewById(R.id.content_tv);
            packup_or_full_tv = (TextView) itemView.findViewById(R.id.packup_or_full_tv);
            send_timeinfo_tv = (TextView) itemView.findViewById(R.id.send_timeinfo_tv);
            delete_tv = (TextView) itemView.findViewById(R.id.delete_tv);
            images_framelayout = (FrameLayout) itemView.findViewById(R.id.images_framelayout);

            images_rl_1 = (RelativeLayout) itemView.findViewById(R.id.images_rl_1);
            images_rv_11 = (ImageView) itemView.findViewById(R.id.images_rv_11);
            images_rl_1_list = new ArrayList<>();
            images_rl_1_list.add(images_rv_11);

            images_rl_4 = (RelativeLayout) itemView.findViewById(R.id.images_rl_4);
            images_rv_41 = (ImageView) itemView.findViewById(R.id.images_rv_41);
            images_rv_42 = (ImageView) itemView.findViewById(R.id.images_rv_42);
            images_rv_43 = (ImageView) itemView.findViewById(R.id.images_rv_43);
            images_rv_44 = (ImageView) itemView.findViewById(R.id.images_rv_44);
            images_rl_4_list = new ArrayList<>();
            images_rl_4_list.add(images_rv_41);
            images_rl_4_list.add(images_rv_42);
            images_rl_4_list.add(images_rv_43);
            images_rl_4_list.add(images_rv_44);

            images_rl_9 = (RelativeLayout) itemView.findViewById(R.id.images_rl_9);
            images_rv_91 = (ImageView) itemView.findViewById(R.id.images_rv_91);
            images_rv_92 = (ImageView) itemView.findViewById(R.id.images_rv_92);
            images_rv_93 = (ImageView) itemView.findViewById(R.id.images_rv_93);
            images_rv_94 = (ImageView) itemView.findViewById(R.id.images_rv_94);
            images_rv_95 = (ImageView) itemView.findViewById(R.id.images_rv_95);
            images_rv_96 = (ImageView) itemView.findViewById(R.id.images_rv_96);
            images_rv_97 = (ImageView) itemView.findViewById(R.id.images_rv_97);
            images_rv_98 = (ImageView) itemView.findViewById(R.id.images_rv_98);
            images_rv_99 = (ImageView) itemView.findViewById(R.id.images_rv_99);
            images_rl_9_list = new ArrayList<>();
            images_rl_9_list.add(images_rv_91);
            images_rl_9_list.add(images_rv_92);
            images_rl_9_list.add(images_rv_93);
            images_rl_9_list.add(images_rv_94);
            images_rl_9_list.add(images_rv_95);
            images_rl_9_list.add(images_rv_96);
            images_rl_9_list.add(images_rv_97);
            images_rl_9_list.add(images_rv_98);
            images_rl_9_list.add(images_rv_99);
        }
    }

    /**
     * Placeholder row holder; its layout needs no bound data.
     */
    private class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Builds a new formatter per call using the device's default locale and time zone.
     */
    private String format(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date_str = sdf.format(new Date(time));
        return date_str;
    }




    /**
     * Number of posts only, without the add row or placeholder.
     */
    public int getCircleClassItemModlesCount(){
        return circleClassItemModles.size();
    }

    /**
     * Returns the picture paths of the first post whose id equals the given id, in item order, or
     * an empty list when none matches; id must not be null because equals is called on it. A null
     * backing list returns null.
     */
    public List<String> getItemImagePaths(String id) {
        if (circleClassItemModles != null) {
            List<String> paths=new ArrayList<String>();
            CircleClassItemModle circleClassItemModle=null;
            for (CircleClassItemModle circleClassItemModle1:circleClassItemModles){
                if(id.equals(circleClassItemModle1.getClassCircleProgramId())){
                    circleClassItemModle=circleClassItemModle1;
                    break;
                }
            }
            if (circleClassItemModle!=null){
                List<CircleClassItemModle.ItemBean> itemBeanList = circleClassItemModle.getItemBeanList();
                if(itemBeanList!=null){
                    for (CircleClassItemModle.ItemBean itemBean:itemBeanList){
                        paths.add(itemBean.getPath());
                    }
                }
            }
            return paths;
        }

        return null;
    }

    /**
     * Removes the first post whose id equals the given id; every stored post needs a non-null id,
     * since equals is called on it.
     */
    public void removedItemViewForId(String id) {
        if (circleClassItemModles != null) {
            CircleClassItemModle circleClassItemModle=null;
            for (CircleClassItemModle circleClassItemModle1: circleClassItemModles){
                if(circleClassItemModle1.getClassCircleProgramId().equals(id)){
                    circleClassItemModle=circleClassItemModle1;
                    break;
                }
            }
            if(circleClassItemModle!=null){
                int index=circleClassItemModles.indexOf(circleClassItemModle);
                circleClassItemModles.remove(circleClassItemModle);
                // Convert the list index to an adapter position by adding one for the add row at
                // the top. The last post's row turns into the empty placeholder.
                if (circleClassItemModles.isEmpty()) notifyItemChanged(1); else notifyItemRemoved(index+1);
            }
        }
    }

    /**
     * The position is an adapter position from the caller and is used as-is, so it must already
     * include the offset of one for the add row; when the last post goes, row 1 stays and becomes
     * the placeholder.
     */
    public void removedItemViewForPosition(CircleClassItemModle circleClassItemModle, int position) {
        circleClassItemModles.remove(circleClassItemModle);
        if (circleClassItemModles.isEmpty()) notifyItemChanged(1); else notifyItemRemoved(position);
    }

    /**
     * Walks the new posts backwards and inserts each at index 0, so they end up at the top in
     * their given order: input A, B, C inserts C, then B, then A, giving A, B, C followed by the
     * old posts. A post already present by equals is replaced in place and keeps its slot. The
     * whole list is refreshed afterwards.
     */
    public void addFirstItemViews(List<CircleClassItemModle> circleClassItemModleList) {
        for (int i = circleClassItemModleList.size() - 1; i >= 0; i--) {
            CircleClassItemModle circleClassItemModle = circleClassItemModleList.get(i);
            if (!circleClassItemModles.contains(circleClassItemModle)) {
                circleClassItemModles.add(0, circleClassItemModle);
            } else {
                int index = circleClassItemModles.indexOf(circleClassItemModle);
                circleClassItemModles.set(index, circleClassItemModle);
                Log.i(TAG, "addFirstItemViews: 已经存在的班级圈:"+circleClassItemModle);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Appends posts not yet present, in the given order, and replaces ones already present in
     * place; a null list changes nothing but the view is still fully refreshed.
     */
    public void addLastItemViews(List<CircleClassItemModle> circleClassItemModleList) {
        int startPos = circleClassItemModles.size() - 1;
        if (circleClassItemModleList != null) {
            for (CircleClassItemModle circleClassItemModle : circleClassItemModleList) {
                if (!circleClassItemModles.contains(circleClassItemModle)) {
                    circleClassItemModles.add(circleClassItemModle);
                } else {
                    int index = circleClassItemModles.indexOf(circleClassItemModle);
                    circleClassItemModles.set(index, circleClassItemModle);
                    Log.i(TAG, "addLastItemViews: 已经存在的班级圈:"+circleClassItemModle);
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Inserts at the top without checking for an existing equal post.
     */
    public void addFirstItemView(CircleClassItemModle circleClassItemModle) {
        circleClassItemModles.add(0, circleClassItemModle);
        // A post inserted at list index 0 appears at adapter position 1, below the add row; a first
        // post takes the empty placeholder's row.
        if (circleClassItemModles.size() == 1) notifyItemChanged(1); else notifyItemInserted(1);
    }

    public void addLastItemView(CircleClassItemModle circleClassItemModle) {
        circleClassItemModles.add(circleClassItemModle);
        // After the add, the size equals the new post's adapter position. For example, size 5
        // means list index 4, which is adapter position 5. A first post takes the placeholder's row.
        if (circleClassItemModles.size() == 1) notifyItemChanged(1); else notifyItemInserted(circleClassItemModles.size());
    }


    /**
     * Loads pictures into the cells of one grid and records each used cell on its item for
     * setImageItemListener. A one-cell list gets an aspect-fitted bitmap load; larger grids load
     * each item into the cell at its sort index. Null lists do nothing.
     */
    private void loadImages(List<ImageView> images_rl_n_list, final List<CircleClassItemModle.ItemBean> itemBeanList) {
        if (images_rl_n_list == null) return;
        if (itemBeanList == null) return;

        // The single-cell path is taken only for the one-picture layout, and only the first item
        // is loaded into it.
        if (images_rl_n_list.size() == 1 && !itemBeanList.isEmpty()) {
            /**
             * 如果只有一张图片，需要重新计算高和宽
             */

            final CircleClassItemModle.ItemBean itemBean = itemBeanList.get(0);
            final ImageView imageView = images_rl_n_list.get(0);
            if (imageView != null) {
                // Starts from the placeholder at the view's minimum size so a recycled row does
                // not keep the previous picture's size while loading.
                imageView.setImageResource(R.drawable.image_no_load);
                final int maxHeight = imageView.getMaxHeight();
                final int maxWidth = imageView.getMaxWidth();

                int minimumHeight = imageView.getMinimumHeight();
                int minimumWidth = imageView.getMinimumWidth();
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.height = minimumHeight;
                layoutParams.width = minimumWidth;
                imageView.setLayoutParams(layoutParams);

                // Loads as a bitmap scaled to at most the view's max size, so the target can read
                // the real pixel width and height.
                if (context != null)
                    Glide.with(context)
                            .load(itemBean.getPath())
                            .asBitmap()
                            .placeholder(R.drawable.image_no_load)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.mipmap.load_faild_icon)
                            .override(maxWidth, maxHeight)
                            .into(new ViewTarget<ImageView, Bitmap>(imageView) { // a new load into the view cancels this one
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                                    int width = resource.getWidth();
                                    int height = resource.getHeight();
                                    LogUtils.log(TAG, "width " + width);
                                    LogUtils.log(TAG, "height " + height);
                                    if (imageView != null) {

                                        int maxHeight = imageView.getMaxHeight();
                                        int maxWidth = imageView.getMaxWidth();

                                        int minimumHeight = imageView.getMinimumHeight();
                                        int minimumWidth = imageView.getMinimumWidth();

                                        LogUtils.log(TAG, "maxHeight:" + maxHeight + " minimumHeight:" + minimumHeight);
                                        LogUtils.log(TAG, "maxWidth:" + maxWidth + " minimumWidth:" + minimumWidth);


                                        // Fits the bitmap into the view's min and max bounds,
                                        // keeping its aspect. Width is reassigned first and height
                                        // uses that new width over the original width. Example:
                                        // 1200x800 with max 600x600 is too big and wider, so width
                                        // is 600 and height is 800*600/1200 = 400. With min
                                        // 200x200, 100x50 is below both, so width is 200 and
                                        // height is 50*200/100 = 100.
                                        if (width > 0 && height > 0 && maxHeight > 0 && maxWidth > 0) {
                                            if (width > maxWidth || height > maxHeight) {
                                                if (width > height) {
                                                    width = maxWidth;
                                                    height = (int) ((1.0f * height * width) / resource.getWidth());
                                                } else {
                                                    height = maxHeight;
                                                    width = (int) ((1.0f * width * height) / resource.getHeight());
                                                }
                                            } else if (width < minimumWidth && height < minimumHeight) {
                                                if (width > height) {
                                                    width = minimumWidth;
                                                    height = (int) ((1.0f * height * width) / resource.getWidth());
                                                } else {
                                                    height = minimumHeight;
                                                    width = (int) ((1.0f * width * height) / resource.getHeight());
                                                }
                                            }
                                        } else {
                                            width = 0;
                                            height = 0;
                                        }

                                        LogUtils.log(TAG, "onResourceReady: h:" + height + " w:" + width);
                                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                                        Log.i(TAG, "onResourceReady: layoutParams.height:" + layoutParams.height + " layoutParams.width:" + layoutParams.width);
                                        layoutParams.height = height;
                                        layoutParams.width = width;
                                        imageView.setLayoutParams(layoutParams);
                                        imageView.setImageBitmap(resource);
                                    }
                                }
                            });
            }

            // Recorded even when the view is null, so setImageItemListener skips this item.
            itemBean.setImageView(imageView);
        } else {
            /**
             * 批量设置图片时，需要根据具体排序好确定本张图片的大小
             */
            for (CircleClassItemModle.ItemBean itemBean : itemBeanList) {
                LogUtils.log(TAG, "loadImages: itemBean:" + itemBean);
                // Items whose sort index has no cell in this grid are skipped, get no view and so
                // get no click handler.
                if (itemBean.getSort() < images_rl_n_list.size()) {
                    ImageView iv = images_rl_n_list.get(itemBean.getSort());
                    int maxHeight = iv.getMaxHeight();
                    int maxWidth = iv.getMaxWidth();
                    if (context != null)
                        Glide.with(context)
                                .load(Uri.parse(itemBean.getPath()))
                                .placeholder(R.drawable.image_no_load)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .error(R.mipmap.load_faild_icon)
                                .override(maxWidth, maxHeight)
                                .into(iv);
                    itemBean.setImageView(iv);
                }
            }
        }
    }


    /**
     * Returns the live backing list, so changes made through it show only after a notify call.
     */
    public List<CircleClassItemModle> getCircleClassItemModles() {
        return circleClassItemModles;
    }

    /**
     * Empties the list without notifying the RecyclerView; the caller must trigger a refresh.
     */
    public void clearAdapterList() {
        if (circleClassItemModles == null) return;
        circleClassItemModles.clear();
    }

    public void showEmptyView() {

    }

    /**
     * Replaces any earlier listener; null stops picture and delete clicks from being reported.
     */
    public void setOnAdapterClickeListener(OnAdapterClickeListener onAdapterClickeListener) {
        this.onAdapterClickeListener = onAdapterClickeListener;
    }

    public OnAdapterClickeListener getOnAdapterClickeListener() {
        return onAdapterClickeListener;
    }

    /**
     * Callbacks for row clicks: a picture click gives the post id and the picture's sort index, a
     * delete click gives the bound post.
     */
    public interface OnAdapterClickeListener {
        void onImageItemClick(String classCircleProgramId, int position);

        void onDeleteClick(CircleClassItemModle item);
    }
}
