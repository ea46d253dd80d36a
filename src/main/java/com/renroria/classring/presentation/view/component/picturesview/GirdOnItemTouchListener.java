/*
 * Detects long presses on RecyclerView items. It feeds every touch event to a gesture detector
 * while always declining to intercept, so the children still handle their own touches. On a long
 * press, the item under the finger has its ViewHolder passed to the subclass's onItemLongClick.
 * Presses that land on no child are ignored.
 */
package com.renroria.classring.presentation.view.component.picturesview;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class GirdOnItemTouchListener implements RecyclerView.OnItemTouchListener {

    private RecyclerView recyclerView;
    private GestureDetectorCompat mGestureDetector;

    public GirdOnItemTouchListener(RecyclerView _recyclerView) {
        recyclerView = _recyclerView;
        mGestureDetector = new GestureDetectorCompat(_recyclerView.getContext(), new ItemTouchHelperGestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Returning false keeps the event flowing to the item views; the detector only observes
        // it.
        mGestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public void onLongPress(MotionEvent e) {
            // Finds the item under the press point, using RecyclerView coordinates.
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                onItemLongClick(vh);
            }
        }
    }

    public abstract void onItemLongClick(RecyclerView.ViewHolder child);
}
