/*
 * A ListView that measures itself tall enough for all its rows, so it shows every item at once
 * instead of scrolling them.
 */
package com.renroria.classring.presentation.view.widget.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class ProgramProgressListView extends ListView {

    public ProgramProgressListView(Context context) {
        super(context);
    }

    public ProgramProgressListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgramProgressListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec, whose top two bits
     * hold the mode; AT_MOST lets the list report the height its rows need, up to that bound.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with the largest possible height so every item is laid out
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
