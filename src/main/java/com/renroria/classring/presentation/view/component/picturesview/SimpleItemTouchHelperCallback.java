/*
 * Narrows the drag helper for BaseAdapter's horizontal row. getMovementFlags allows only left and
 * right drags and no swipe, and onMove refuses any move that involves the add tile; every other
 * move reorders the adapter's list.
 */
package com.renroria.classring.presentation.view.component.picturesview;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * GirdItemTouchHelperCallback for the horizontal BaseAdapter list: drag only left and right, and
 * the add tile stays last.
 */
public class SimpleItemTouchHelperCallback extends GirdItemTouchHelperCallback {
    private final BaseAdapter mAdapter;

    public SimpleItemTouchHelperCallback(BaseAdapter adapter) {
        super(adapter);
        mAdapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Refusing the add tile as either source or target keeps pictures from passing it, so it
        // stays last.
        if (mAdapter.isItemTypeAdd(source.getAdapterPosition()) || mAdapter.isItemTypeAdd(target.getAdapterPosition())) {
            return false;
        }
        mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }
}
