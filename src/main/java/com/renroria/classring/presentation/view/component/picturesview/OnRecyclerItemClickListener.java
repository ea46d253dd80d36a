/*
 * Reports long presses on RecyclerView items to the subclass. Each touch event goes to a gesture
 * detector, and interception is always declined, so the item views still receive their clicks.
 * When a long press lands on a child, that child's ViewHolder is handed to onItemLongClick;
 * presses on empty space produce no call.
 */
package com.renroria.classring.presentation.view.component.picturesview;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private RecyclerView recyclerView;
    private GestureDetectorCompat mGestureDetector;

    public OnRecyclerItemClickListener(RecyclerView _recyclerView) {
        recyclerView = _recyclerView;
        mGestureDetector = new GestureDetectorCompat(_recyclerView.getContext(), new ItemTouchHelperGestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Returning false leaves the event to the children; the detector only watches it to time
        // the long press.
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
            // The press coordinates are relative to the RecyclerView, which is what
            // findChildViewUnder expects.
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                onItemLongClick(vh);
            }
        }
    }

    public abstract void onItemLongClick(RecyclerView.ViewHolder vh);
}
