/*
 * Connects the fragment's six layout views to its fields by id and makes taps on the retry area
 * call the fragment's retry method. The unbind method clears those same fields. bind must run
 * against the inflated layout before any of the fields is read, and after unbind the fields are
 * null again.
 */
package com.renroria.classring.presentation.view.fragment.programs;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renroria.classring.presentation.R;

public class ProgramNewsItemFragment$$ViewBinder<T extends ProgramNewsItemFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up in source and then cast to the field's type. A missing view or a view of
   * the wrong type makes the lookup fail, and the quoted description goes into the error message.
   * Layout ids and field types must therefore stay in step with the fragment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_progress, "field 'rl_progress'");
    target.rl_progress = finder.castView(view, R.id.rl_progress, "field 'rl_progress'");
    view = finder.findRequiredView(source, R.id.rl_retry, "field 'rl_retry' and method 'retry'");
    target.rl_retry = finder.castView(view, R.id.rl_retry, "field 'rl_retry'");
    // A debouncing listener, so a quick burst of taps on the retry area does not start several
    // reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.retry();
      }
    });

    view = finder.findRequiredView(source, R.id.pullToRefresh, "field 'refreshableView'");
    target.refreshableView = finder.castView(view, R.id.pullToRefresh, "field 'refreshableView'");
    view = finder.findRequiredView(source, R.id.news_list_empty, "field 'news_list_empty'");
    target.news_list_empty = finder.castView(view, R.id.news_list_empty, "field 'news_list_empty'");
    view = finder.findRequiredView(source, R.id.screen_state_layout, "field 'screen_state_layout'");
    target.screen_state_layout = finder.castView(view, R.id.screen_state_layout, "field 'screen_state_layout'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'");
    target.swipe_refresh_layout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'");
  }

  /**
   * Only the six view fields are set to null. Injected members and all other state of the target
   * are left as they are.
   */
  @Override public void unbind(T target) {
    target.rl_progress = null;
    target.rl_retry = null;
    target.refreshableView = null;
    target.news_list_empty = null;
    target.screen_state_layout = null;
    target.swipe_refresh_layout = null;
  }
}
