/*
 * A ScrollView whose height grows with its single child up to a cap read from a dimension
 * resource; past that cap the content scrolls within the capped height.
 */
package com.renroria.classring.presentation.view.widget.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.renroria.classring.presentation.R;

/**
 * Description:重写高度的srcollView
 */
public class MaxScrollView extends ScrollView {

    private int maxHeight;

    public MaxScrollView(Context context) {
        this(context, null);
    }

    public MaxScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // getDimension returns pixels as a float, and the cast truncates, so 299.7 becomes 299.
        maxHeight = (int) context.getResources()
                .getDimension(R.dimen.max_scroll_view_height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        View child = getChildAt(0);

        int measuredHeight = maxHeight;

        // UNSPECIFIED lets the child report its full content height; with a 300 px cap a 500 px
        // child is cut to 300, while a 120 px child keeps 120. A child must be present, since a
        // null from getChildAt(0) would throw here.
        child.measure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.UNSPECIFIED));
        int height = child.getMeasuredHeight();

        if (height > maxHeight) {
            height = maxHeight;
        }

        setMeasuredDimension(width, height);
    }
}
