/*
 * Connects a ScreenSelectedActivity to its layout. bind looks up seven views by id in the given
 * source, casts each one to the type of its matching field and stores it on the target. It also
 * attaches click handlers to the retry area and the done button, which call retry() and done().
 * unbind clears the same seven fields so the activity stops holding the views. bind needs the
 * layout to be in place first, because every lookup is required.
 */
package com.renroria.classring.presentation.view.activity.programs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renroria.classring.presentation.R;

public class ScreenSelectedActivity$$ViewBinder<T extends ScreenSelectedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from the
    // layout, so a missing view fails here instead of leaving a null field behind.
    view = finder.findRequiredView(source, R.id.rl_progress, "field 'rl_progress'");
    target.rl_progress = finder.castView(view, R.id.rl_progress, "field 'rl_progress'");
    view = finder.findRequiredView(source, R.id.rl_retry, "field 'rl_retry' and method 'retry'");
    target.rl_retry = finder.castView(view, R.id.rl_retry, "field 'rl_retry'");
    // DebouncingOnClickListener drops taps that arrive before the previous one has been handled,
    // so a quick burst of taps on the retry area leads to a single retry() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.retry();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_done, "field 'toolbar_done' and method 'done'");
    target.toolbar_done = finder.castView(view, R.id.toolbar_done, "field 'toolbar_done'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.done();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.activity_screen_selected_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.activity_screen_selected_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.screen_isline, "field 'screen_isline'");
    target.screen_isline = finder.castView(view, R.id.screen_isline, "field 'screen_isline'");
    // The layout id and the field name differ: the view with id no_line_screen_layout is stored in
    // the field on_line_screen_layout.
    view = finder.findRequiredView(source, R.id.no_line_screen_layout, "field 'on_line_screen_layout'");
    target.on_line_screen_layout = finder.castView(view, R.id.no_line_screen_layout, "field 'on_line_screen_layout'");
  }

  @Override public void unbind(T target) {
    target.rl_progress = null;
    target.rl_retry = null;
    target.toolbar_done = null;
    target.toolbar_title = null;
    target.mRecyclerView = null;
    target.screen_isline = null;
    target.on_line_screen_layout = null;
  }
}
