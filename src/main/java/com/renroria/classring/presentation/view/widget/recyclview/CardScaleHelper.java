package com.renroria.classring.presentation.view.widget.recyclview;

import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 卡片画廊滑动辅助类, for a horizontal RecyclerView whose cards are sized by
 * {@link CardAdapterHelper}: snaps a card into the middle when scrolling stops, scales the cards
 * down the further they are from the middle, and reports the card in the middle whenever it
 * changes. The scroll offset is followed from the scroll deltas, so after the list changes under
 * it the owner sets the position again and calls {@link #setCurrentItemOffset()}.
 */
public class CardScaleHelper {
    /** 两侧卡片的缩放比例 */
    private static final float SCALE = 0.9f;

    private RecyclerView mRecyclerView;
    /** 滑动一页的距离，即卡片宽度 */
    private int mOnePageWidth;
    private int mCurrentItemPos;
    private int mCurrentItemOffset;
    private final ChangePositionListener changePositionListener;
    private final LinearSnapHelper mLinearSnapHelper = new LinearSnapHelper();

    public CardScaleHelper(ChangePositionListener changePositionListener) {
        this.changePositionListener = changePositionListener;
    }

    public void attachToRecyclerView(final RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dx != 0) {
                    mCurrentItemOffset += dx;
                    computeCurrentItemPos();
                }
                // Also after a layout that changed the cards shown (reported with dx 0).
                onScrolledChangedCallback();
            }
        });
        initWidth();
        mLinearSnapHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * 初始化卡片宽度（布局完成后），并滑到当前卡片
     */
    private void initWidth() {
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                measurePageWidth();
                mRecyclerView.smoothScrollToPosition(mCurrentItemPos);
                onScrolledChangedCallback();
            }
        });
    }

    /**
     * 数据变化后重新计算卡片宽度并刷新缩放，不滑动
     */
    public void initWidth2() {
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                measurePageWidth();
                onScrolledChangedCallback();
            }
        });
    }

    private void measurePageWidth() {
        mOnePageWidth = mRecyclerView.getWidth()
                - CardAdapterHelper.dp2px(mRecyclerView, 2 * (CardAdapterHelper.PAGE_PADDING + CardAdapterHelper.SHOW_LEFT_CARD_WIDTH));
    }

    public void setCurrentItemPos(int currentItemPos) {
        this.mCurrentItemPos = currentItemPos;
    }

    /**
     * 按当前卡片位置设置滑动偏移量
     */
    public void setCurrentItemOffset() {
        if (mOnePageWidth <= 0 && mRecyclerView != null) {
            measurePageWidth();
        }
        mCurrentItemOffset = mOnePageWidth * mCurrentItemPos;
    }

    private void computeCurrentItemPos() {
        if (mOnePageWidth <= 0 || mRecyclerView.getAdapter() == null) {
            return;
        }
        int count = mRecyclerView.getAdapter().getItemCount();
        int pos = Math.round((float) mCurrentItemOffset / mOnePageWidth);
        pos = Math.max(0, Math.min(pos, count - 1));
        if (pos != mCurrentItemPos) {
            mCurrentItemPos = pos;
            if (changePositionListener != null) {
                changePositionListener.currentPosition(pos);
            }
        }
    }

    /**
     * 按卡片中心到列表中心的距离缩放卡片：中间的卡片为原大小，相距一页及以上的为SCALE
     */
    private void onScrolledChangedCallback() {
        if (mRecyclerView == null || mOnePageWidth <= 0) {
            return;
        }
        float center = mRecyclerView.getWidth() / 2f;
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            float percent = Math.min(1f, Math.abs(childCenter - center) / mOnePageWidth);
            child.setScaleY(1f - (1f - SCALE) * percent);
        }
    }

    public interface ChangePositionListener {
        void currentPosition(int pos);
    }
}
