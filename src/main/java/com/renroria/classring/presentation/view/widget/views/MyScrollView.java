/*
 * A ScrollView that never intercepts touch events, so gestures reach its children first and it
 * scrolls only through its own onTouchEvent when no child consumes them.
 */
package com.renroria.classring.presentation.view.widget.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * Description:自定义ScrollView
 */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
       return false;
    }
}
