/*
 * Binds the six annotated views of a ScreenFragment from the inflated layout by resource id,
 * casting each into its field. The image at img_right and the layout at rl_retry also get
 * debounced click listeners that call addScreen() and retry(). unbind() nulls those same fields,
 * so the fragment holds no views after its view is gone.
 */
package com.renroria.classring.presentation.view.fragment.screens;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.view.widget.recyclview.SpeedRecyclerView;

public class ScreenFragment$$ViewBinder<T extends ScreenFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, using the quoted description in its message, when the id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.speedrecyclerview, "field 'speedRecyclerView'");
    target.speedRecyclerView = finder.castView(view, R.id.speedrecyclerview, "field 'speedRecyclerView'");
    view = finder.findRequiredView(source, R.id.screen_index, "field 'mScreenIndex'");
    target.mScreenIndex = finder.castView(view, R.id.screen_index, "field 'mScreenIndex'");
    view = finder.findRequiredView(source, R.id.img_right, "field 'addScreen' and method 'addScreen'");
    target.addScreen = finder.castView(view, R.id.img_right, "field 'addScreen'");
    // The listener captures target, so clicks reach the fragment until the view itself is
    // released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.addScreen();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_progress, "field 'mLoading'");
    target.mLoading = finder.castView(view, R.id.rl_progress, "field 'mLoading'");
    view = finder.findRequiredView(source, R.id.rl_retry, "field 'mRetry' and method 'retry'");
    target.mRetry = finder.castView(view, R.id.rl_retry, "field 'mRetry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.retry();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_no_screen, "field 'mNoScreen'");
    target.mNoScreen = finder.castView(view, R.id.rl_no_screen, "field 'mNoScreen'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind, in the same order.
    target.speedRecyclerView = null;
    target.mScreenIndex = null;
    target.addScreen = null;
    target.mLoading = null;
    target.mRetry = null;
    target.mNoScreen = null;
  }
}
