/*
 * Adds nothing to RecyclerView. It has only the context-plus-attributes constructor, the one
 * layout inflation uses.
 */
package com.renroria.classring.presentation.view.widget.recyclview.circleclassrv;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 班级圈列表 (circleofclass_layout inflates it).
 */
public class CircleClassRecyclerView extends RecyclerView {

    public CircleClassRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
