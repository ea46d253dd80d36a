// A small replacement written for this project for jp.wasabeef.recyclerview.animators.SlideInLeftAnimator: added items slide in from the left.
package jp.wasabeef.recyclerview.animators;

import android.animation.ObjectAnimator;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * DefaultItemAnimator whose added items start one screen width to the left and slide into place
 * while they fade in. Removals, moves and changes are DefaultItemAnimator's.
 */
public class SlideInLeftAnimator extends DefaultItemAnimator {

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        boolean result = super.animateAdd(holder);
        holder.itemView.setTranslationX(-holder.itemView.getRootView().getWidth());
        return result;
    }

    @Override
    public void onAddStarting(RecyclerView.ViewHolder item) {
        ObjectAnimator.ofFloat(item.itemView, View.TRANSLATION_X, 0f).setDuration(getAddDuration()).start();
    }

    @Override
    public void onAddFinished(RecyclerView.ViewHolder item) {
        // also reached when the add is ended early
        item.itemView.setTranslationX(0f);
    }
}
