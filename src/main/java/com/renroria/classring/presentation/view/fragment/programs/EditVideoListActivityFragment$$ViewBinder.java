/*
 * Binds the video list fragment's RecyclerView and its progress and retry layouts by id, and
 * routes clicks on the retry layout to onButtonRetryClick. Unbind clears the three fields.
 */
package com.renroria.classring.presentation.view.fragment.programs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renroria.classring.presentation.R;

public class EditVideoListActivityFragment$$ViewBinder<T extends EditVideoListActivityFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_videos, "field 'rv_videos'");
    target.rv_videos = finder.castView(view, R.id.rv_videos, "field 'rv_videos'");
    view = finder.findRequiredView(source, R.id.rl_progress, "field 'rl_progress'");
    target.rl_progress = finder.castView(view, R.id.rl_progress, "field 'rl_progress'");
    view = finder.findRequiredView(source, R.id.rl_retry, "field 'rl_retry' and method 'onButtonRetryClick'");
    target.rl_retry = finder.castView(view, R.id.rl_retry, "field 'rl_retry'");
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the main thread
    // posts again, so one tap on retry starts a single load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonRetryClick();
      }
    });
  }

  /**
   * The click listener stays on the old retry view; only the fragment's references are cleared.
   */
  @Override public void unbind(T target) {
    target.rv_videos = null;
    target.rl_progress = null;
    target.rl_retry = null;
  }
}
