/*
 * Configures drag handling for the picture grid. Any of the four directions is allowed, but
 * long-press dragging and swiping are both off, so a drag starts only when something calls
 * startDrag on the ItemTouchHelper. Each accepted move is forwarded to the adapter.
 */
package com.renroria.classring.presentation.view.component.picturesview;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class GirdItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private final ItemTouchHelperAdapter mAdapter;

    public GirdItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }


    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, dragFlags);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false; //防止item 左右滑动
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // The adapter must be a GirdLayoutRvAdapter for this cast; a move is refused when either
        // the dragged item or the target is the add tile, so that tile stays last.
        if (((GirdLayoutRvAdapter) mAdapter).isItemTypeAdd(source.getAdapterPosition()) || ((GirdLayoutRvAdapter) mAdapter).isItemTypeAdd(target.getAdapterPosition())) {
            return false;
        }
        mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Removes the item at that position without putting back an add tile.
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

}
