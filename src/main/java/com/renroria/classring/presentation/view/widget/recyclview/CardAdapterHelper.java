package com.renroria.classring.presentation.view.widget.recyclview;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * 卡片画廊的适配器辅助类: sizes each card so the neighbouring cards peek in at both sides
 * ({@link #SHOW_LEFT_CARD_WIDTH} dp each) and spaces cards {@link #PAGE_PADDING} dp apart; the
 * first and last card get an extra margin so they too can sit in the middle.
 * {@link CardScaleHelper} works with the same sizes.
 */
public class CardAdapterHelper {
    /** 卡片左右的间距 (dp)，相邻卡片间距为其两倍 */
    static final int PAGE_PADDING = 15;
    /** 两侧露出的卡片宽度 (dp) */
    static final int SHOW_LEFT_CARD_WIDTH = 15;

    static int dp2px(View view, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                view.getResources().getDisplayMetrics());
    }

    /**
     * 设置卡片宽度: the gallery width less both peeking strips and paddings.
     */
    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        lp.width = parent.getWidth() - dp2px(itemView, 2 * (PAGE_PADDING + SHOW_LEFT_CARD_WIDTH));
        itemView.setLayoutParams(lp);
    }

    /**
     * 设置卡片的内边距，首尾卡片加外边距
     */
    public void onBindViewHolder(View itemView, int position, int itemCount) {
        int padding = dp2px(itemView, PAGE_PADDING);
        itemView.setPadding(padding, 0, padding, 0);
        int edge = padding + dp2px(itemView, SHOW_LEFT_CARD_WIDTH);
        int leftMargin = position == 0 ? edge : 0;
        int rightMargin = position == itemCount - 1 ? edge : 0;
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        if (lp.leftMargin != leftMargin || lp.rightMargin != rightMargin) {
            lp.setMargins(leftMargin, lp.topMargin, rightMargin, lp.bottomMargin);
            itemView.setLayoutParams(lp);
        }
    }
}
