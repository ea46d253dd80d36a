/*
 * Receives moves and removals from the drag callback.
 */
package com.renroria.classring.presentation.view.component.picturesview;

public interface ItemTouchHelperAdapter {
    public void onItemMove(int fromPosition, int toPosition);

    public void onItemDismiss(int position);
}
