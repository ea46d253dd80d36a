/*
 * Leaves a strip of size pixels below every row of a RecyclerView and paints it with one shared
 * Paint. getItemOffsets reserves the strip during layout, and onDraw then fills it for each
 * attached child, between the parent's left and right padding. RecyclerView reads offsets at
 * layout time, so a later setSize call only takes effect once items are laid out again.
 */
package com.renroria.classring.presentation.view.widget.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线: a decoration for a vertical RecyclerView that leaves {@code size} pixels under every
 * row and fills them with {@code color}.
 */
public class DividerLine extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int size = 1;

    public DividerLine() {
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * 分割线的高度（像素）
     */
    public void setSize(int size) {
        this.size = size;
    }

    /**
     * 分割线的颜色（颜色值）
     */
    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom inset is set, so the last row gets a strip too.
        outRect.set(0, 0, 0, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bottom margin and rounded translationY keep the strip under the row while it
            // animates; bottom 120, margin 8, translation 0 and size 1 paint from 128 to 129.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + size, paint);
        }
    }
}
