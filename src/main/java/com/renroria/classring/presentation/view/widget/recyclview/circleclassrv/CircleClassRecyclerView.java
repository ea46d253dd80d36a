package com.renroria.classring.presentation.view.widget.recyclview.circleclassrv;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;

/**
 * 班级圈列表: posts carry up to nine pictures each, so picture loads are paused while the list
 * is flung and resumed when it is dragged again or stops.
 */
public class CircleClassRecyclerView extends RecyclerView {

    public CircleClassRecyclerView(Context context) {
        super(context);
    }

    public CircleClassRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleClassRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_SETTLING) {
            Glide.with(getContext()).pauseRequests();
        } else {
            Glide.with(getContext()).resumeRequests();
        }
    }
}
