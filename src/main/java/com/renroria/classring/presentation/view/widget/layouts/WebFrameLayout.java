package com.renroria.classring.presentation.view.widget.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 节目编辑页的容器: while the program is previewed, touches are kept from the editor page inside,
 * so nothing can be edited by tapping the preview.
 */
public class WebFrameLayout extends FrameLayout {
    private boolean isPreview = false;

    public WebFrameLayout(Context context) {
        super(context);
    }

    public WebFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param preview true in preview mode (touches stop here), false in edit mode
     */
    public void setPreview(boolean preview) {
        this.isPreview = preview;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isPreview || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumed in preview mode, so the touch does not reach the views behind either.
        return isPreview || super.onTouchEvent(event);
    }
}
