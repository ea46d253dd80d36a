package com.renroria.classring.presentation.view.widget.recyclview.circleclassrv;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * 班级圈列表的布局管理器. CircleClassRecyclerAdapter's rows can disagree with the changes it
 * announces (its list is handed out and cleared without notifying; removing the last post turns
 * its row into the empty row, so the row count stays the same), and RecyclerView then stops a
 * layout pass with an IndexOutOfBoundsException ("Inconsistency detected"). Such a pass is dropped
 * here instead of ending the app; the next layout shows the adapter's current rows.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {
    private static final String TAG = "MyLinearLayoutManager";

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e(TAG, "onLayoutChildren: " + e.getMessage());
        }
    }
}
