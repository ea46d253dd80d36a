/*
 * Builds a wheel picker on a ListView. The adapter maps list positions to labels: when not cycling
 * it pads the ends with invisible rows, and when cycling it repeats the labels over
 * Integer.MAX_VALUE positions. The scroll listener drives the selection. onScroll recomputes the
 * middle row, notifies the listener and restyles the rows, and going idle snaps a row into place.
 * initView measures one row and fixes the view height at wheelSize rows, and it must rerun
 * whenever the labels, the wheel size or the row layout change. dispatchDraw paints the band
 * colours under the rows and the dividers over them.
 */
package com.renroria.classring.presentation.view.widget.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器: a ListView showing {@code wheelSize} rows (3, 5, 7 …); the middle row is the
 * selected one. Scrolling stops with a row snapped into the middle, the selected label gets the
 * select colour and the others fade with their distance from it. With cycling on, the labels
 * repeat endlessly in both directions.
 * Rows are inflated from the layout given to {@link #setWheelItemLayout(int, int)}; before that
 * a plain centred TextView is used.
 */
public class CycleWheelView extends ListView {
    private static final int WHEEL_SIZE_DEFAULT = 3;

    /**
     * Created on the constructing thread; setSelection posts through it.
     */
    private Handler mHandler;
    private CycleWheelViewAdapter mAdapter;
    private List<String> mLabels = new ArrayList<>();
    private int mLabelSelectColor = Color.WHITE;
    private int mLabelColor = Color.GRAY;
    /** 每远离选中行一行透明度乘以该值 */
    private float mAlphaGradual = 0.7f;
    private int mDividerColor = Color.parseColor("#747474");
    private int mDividerHeight = 2;
    private int mSelectedSolidColor = Color.parseColor("#323335");
    private int mSolidColor = Color.parseColor("#3e4043");
    private int mWheelSize = WHEEL_SIZE_DEFAULT;
    /**
     * Height of one unbound row, assumed equal for all rows; snapping, middle-row detection and
     * the view height all depend on it.
     */
    private int mItemHeight;
    /**
     * 0 selects the built-in TextView row.
     */
    private int mItemLayoutId;
    private int mItemLabelTvId;
    /** Adapter position of the row in the middle; -1 before the first layout. */
    private int mCurrentPosition = -1;
    private boolean mCycleEnable;
    private WheelItemSelectedListener mItemSelectedListener;
    private final Paint mPaint = new Paint();

    public CycleWheelView(Context context) {
        super(context);
        init();
    }

    public CycleWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CycleWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mHandler = new Handler();
        mAdapter = new CycleWheelViewAdapter();
        setVerticalScrollBarEnabled(false);
        setScrollingCacheEnabled(false);
        setCacheColorHint(Color.TRANSPARENT);
        setFadingEdgeLength(0);
        setOverScrollMode(OVER_SCROLL_NEVER);
        // Calls ListView's own setDivider, because this class's setDivider(int, int) only paints
        // lines. List dividers would add height between rows and break the mItemHeight arithmetic.
        super.setDivider(null);
        setDividerHeight(0);
        setAdapter(mAdapter);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The smooth scroll started by snapToRow ends in idle again; by then the first
                // row's top is 0, so snapping stops.
                if (scrollState == SCROLL_STATE_IDLE) {
                    snapToRow();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // onScroll also fires after layouts and setSelection, so the middle row is
                // recomputed without any touch.
                refreshItems();
            }
        });
        // Layout params are usually still null here, so the height is applied in
        // onAttachedToWindow.
        initView();
    }

    /**
     * 停止滚动后把最近的一行对齐到中间
     */
    private void snapToRow() {
        View itemView = getChildAt(0);
        if (itemView == null || mItemHeight == 0) {
            return;
        }
        // The first row's top is 0 or negative while it is partly scrolled off.
        int deltaY = itemView.getTop();
        if (deltaY == 0) {
            return;
        }
        // For example, with rows of 60 px: a top of -20 scrolls by -20, bringing that row fully
        // back. A top of -40 scrolls by 20, pushing it out so that the next row aligns.
        if (Math.abs(deltaY) < mItemHeight / 2) {
            smoothScrollBy(deltaY, 50);
        } else {
            smoothScrollBy(mItemHeight + deltaY, 50);
        }
    }

    /**
     * 根据滚动位置确定中间行，选中行变化时通知监听器并刷新各行样式
     */
    private void refreshItems() {
        View first = getChildAt(0);
        if (first == null || mLabels.isEmpty()) {
            return;
        }
        // The number of rows above the middle one, for example 2 when wheelSize is 5.
        int offset = mWheelSize / 2;
        int firstPosition = getFirstVisiblePosition();
        int position;
        // For example, with wheelSize 5 and rows of 60 px: first position 10 at top -20 gives
        // middle 12, and at top -40 the first row is mostly gone, which gives 13.
        if (Math.abs(first.getTop()) <= mItemHeight / 2) {
            position = firstPosition + offset;
        } else {
            position = firstPosition + offset + 1;
        }
        // This stops the listener and the restyling from running on every scrolled pixel.
        if (position == mCurrentPosition) {
            return;
        }
        mCurrentPosition = position;
        // The listener receives the label index, not the adapter position.
        if (mItemSelectedListener != null) {
            mItemSelectedListener.onItemSelected(getSelectedIndex(), getSelectLabel());
        }
        resetItems();
    }

    /**
     * Only attached rows; rows that scroll in are styled in getView.
     */
    private void resetItems() {
        int firstPosition = getFirstVisiblePosition();
        for (int i = 0; i < getChildCount(); i++) {
            styleItem(getChildAt(i), firstPosition + i);
        }
    }

    private void styleItem(View itemView, int position) {
        TextView labelTv = findLabel(itemView);
        if (labelTv == null) {
            return;
        }
        if (position == mCurrentPosition) {
            labelTv.setTextColor(mLabelSelectColor);
            itemView.setAlpha(1f);
        } else {
            labelTv.setTextColor(mLabelColor);
            // Before the first layout every unselected row fades one step. Otherwise the fade is
            // mAlphaGradual raised to the distance, for example 0.7² = 0.49 two rows away.
            int delta = mCurrentPosition < 0 ? 1 : Math.abs(position - mCurrentPosition);
            itemView.setAlpha((float) Math.pow(mAlphaGradual, delta));
        }
    }

    private TextView findLabel(View itemView) {
        if (mItemLayoutId == 0) {
            // With a custom layout, mItemLabelTvId must name a TextView inside it.
            return (TextView) itemView;
        }
        return (TextView) itemView.findViewById(mItemLabelTvId);
    }

    /**
     * 选中标签的下标（在标签列表中）
     */
    private int getSelectedIndex() {
        if (mLabels.isEmpty()) {
            return 0;
        }
        // Before the first layout the middle of the first screen is assumed, which gives index 0.
        int position = mCurrentPosition < 0 ? mWheelSize / 2 : mCurrentPosition;
        // For example, with wheelSize 5 and 10 labels, position 2 gives index 0 and position 11
        // gives 9. The modulo wraps the cycling positions and the correction keeps the result
        // non-negative.
        int index = (position - mWheelSize / 2) % mLabels.size();
        return index < 0 ? index + mLabels.size() : index;
    }

    private String getSelectLabel() {
        int index = getSelectedIndex();
        // Empty labels give index 0 and so an empty string.
        return index < mLabels.size() ? mLabels.get(index) : "";
    }

    /**
     * 标签下标换算为列表位置：循环时取中间一段，使上下都可以无限滚动
     */
    private int getPosition(int index) {
        if (mLabels.isEmpty()) {
            return 0;
        }
        if (mCycleEnable) {
            // A multiple of the label count near the middle of the range, for example 7 labels
            // give 1073741823. Label index k then sits at a position whose remainder is k, with
            // about a billion rows in both directions.
            int base = Integer.MAX_VALUE / 2 / mLabels.size();
            return index + base * mLabels.size();
        }
        return index;
    }

    private View createItemView(ViewGroup parent) {
        // Inflated against the parent for its layout params but not attached.
        if (mItemLayoutId != 0) {
            return LayoutInflater.from(getContext()).inflate(mItemLayoutId, parent, false);
        }
        TextView textView = new TextView(getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        textView.setPadding(0, padding, 0, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    private int measureItemHeight() {
        View itemView = createItemView(this);
        // measure needs layout params; this covers an inflated root that got none.
        if (itemView.getLayoutParams() == null) {
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Unspecified on both axes, so the height is the row's natural height.
        int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        itemView.measure(spec, spec);
        return itemView.getMeasuredHeight();
    }

    /**
     * 按行高和行数确定控件高度，并刷新数据
     */
    private void initView() {
        mItemHeight = measureItemHeight();
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            // For example, 3 rows of 40 px give 120 px.
            lp.height = mItemHeight * mWheelSize;
            setLayoutParams(lp);
        }
        // Rebinds the rows for the new labels, row count or layout.
        mAdapter.notifyDataSetChanged();
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Layout params from the inflating layout arrive after the constructor.
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Inflation sets the params after the constructor's initView ran, so the height is applied
        // again here.
        if (lp != null && lp.height != mItemHeight * mWheelSize) {
            lp.height = mItemHeight * mWheelSize;
            setLayoutParams(lp);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // 背景：上下未选中区域、中间选中区域的底色，行在其上绘制，分割线画在最上面
        int width = getWidth();
        // The middle band, for example 120 to 180 px with wheelSize 5 and rows of 60 px.
        int top = mItemHeight * (mWheelSize / 2);
        int bottom = mItemHeight * (mWheelSize / 2 + 1);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mSolidColor);
        canvas.drawRect(0, 0, width, top, mPaint);
        canvas.drawRect(0, bottom, width, mItemHeight * mWheelSize, mPaint);
        mPaint.setColor(mSelectedSolidColor);
        canvas.drawRect(0, top, width, bottom, mPaint);
        // Rows are drawn over the bands, so opaque row backgrounds would cover them.
        super.dispatchDraw(canvas);
        if (mDividerHeight > 0) {
            mPaint.setColor(mDividerColor);
            mPaint.setStrokeWidth(mDividerHeight);
            canvas.drawLine(0, top, width, top, mPaint);
            canvas.drawLine(0, bottom, width, bottom, mPaint);
        }
    }

    /**
     * 选中某个标签
     *
     * @param position 标签在列表中的下标
     */
    @Override
    public void setSelection(final int position) {
        // Posted so that the selection is applied after the caller's current work, such as
        // setLabels or setCycleEnable, has finished.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // ListView puts the given position at the top. That row plus half is the middle
                // row, whose label is (position) mod size, which is the requested index in both
                // modes.
                CycleWheelView.super.setSelection(getPosition(position));
            }
        });
    }

    public void setLabels(List<String> labels) {
        mLabels = labels != null ? labels : new ArrayList<String>();
        // -1 makes the next refresh report a selection even if the middle position is unchanged.
        mCurrentPosition = -1;
        initView();
    }

    /**
     * 设置行数，必须是不小于3的奇数
     */
    public void setWheelSize(int wheelSize) throws CycleWheelViewException {
        // An odd count of at least 3 leaves one middle row with equal rows above and below.
        if (wheelSize < 3 || wheelSize % 2 != 1) {
            throw new CycleWheelViewException("Wheel Size Error , Must Be 3,5,7,9...");
        }
        mWheelSize = wheelSize;
        initView();
    }

    public void setCycleEnable(boolean enable) {
        if (mCycleEnable != enable) {
            // Read before switching, because the position-to-index mapping depends on the cycle
            // mode.
            int index = getSelectedIndex();
            mCycleEnable = enable;
            mAdapter.notifyDataSetChanged();
            setSelection(index);
        }
    }

    public void setLabelColor(int labelColor) {
        mLabelColor = labelColor;
        // Only attached rows change now; the others take the colour when bound.
        resetItems();
    }

    public void setLabelSelectColor(int labelSelectColor) {
        mLabelSelectColor = labelSelectColor;
        resetItems();
    }

    /**
     * 设置底色
     *
     * @param unselectedSolidColor 未选中区域的颜色
     * @param selectedSolidColor   选中区域的颜色
     */
    public void setSolid(int unselectedSolidColor, int selectedSolidColor) {
        mSolidColor = unselectedSolidColor;
        mSelectedSolidColor = selectedSolidColor;
        invalidate();
    }

    /**
     * 设置选中行上下的分割线
     *
     * @param dividerColor  颜色值
     * @param dividerHeight 线宽（像素）
     */
    public void setDivider(int dividerColor, int dividerHeight) {
        mDividerColor = dividerColor;
        mDividerHeight = dividerHeight;
        invalidate();
    }

    /**
     * 设置行布局
     *
     * @param itemResId  行的布局
     * @param labelTvId  布局中显示标签的TextView的id
     */
    public void setWheelItemLayout(int itemResId, int labelTvId) {
        mItemLayoutId = itemResId;
        mItemLabelTvId = labelTvId;
        // A new adapter drops the recycled rows built from the old layout.
        mAdapter = new CycleWheelViewAdapter();
        setAdapter(mAdapter);
        initView();
    }

    public void setOnWheelItemSelectedListener(WheelItemSelectedListener listener) {
        mItemSelectedListener = listener;
    }

    private class CycleWheelViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (mLabels.isEmpty()) {
                return 0;
            }
            // Non-cycling needs half blank rows at each end. For example, 10 labels with wheelSize
            // 5 give 14 rows, blank at positions 0, 1, 12 and 13.
            return mCycleEnable ? Integer.MAX_VALUE : mLabels.size() + mWheelSize - 1;
        }

        @Override
        public Object getItem(int position) {
            return "";
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean isEnabled(int position) {
            // Rows cannot be tapped or highlighted; selection changes only by scrolling.
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = createItemView(parent);
            }
            TextView textView = findLabel(convertView);
            int half = mWheelSize / 2;
            if (!mCycleEnable && (position < half || position >= mLabels.size() + half)) {
                // 非循环时首尾的空行，使第一个和最后一个标签也能滚到中间
                textView.setText("");
                convertView.setVisibility(View.INVISIBLE);
            } else {
                // For example, with 3 labels and half 1, cycling position 7 shows label 0.
                int index = (position - half) % mLabels.size();
                textView.setText(mLabels.get(index < 0 ? index + mLabels.size() : index));
                convertView.setVisibility(View.VISIBLE);
            }
            // Styled on each bind, so rows scrolled in match the current selection and colours.
            styleItem(convertView, position);
            return convertView;
        }
    }

    public interface WheelItemSelectedListener {
        void onItemSelected(int position, String label);
    }

    public static class CycleWheelViewException extends Exception {
        private static final long serialVersionUID = 1L;

        public CycleWheelViewException(String detailMessage) {
            super(detailMessage);
        }
    }
}
