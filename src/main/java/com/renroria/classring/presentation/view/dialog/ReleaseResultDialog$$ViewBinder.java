/*
 * Wires ReleaseResultDialog to its inflated layout. bind looks up four views by id, casts them and
 * stores them in the dialog's fields. It also attaches click listeners to the close and send
 * buttons, which forward to OKClick and sendDataClick. unbind clears the four fields again. bind
 * must run after the layout is set, because every lookup is required and fails when an id is
 * absent.
 */
package com.renroria.classring.presentation.view.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renroria.classring.presentation.R;

public class ReleaseResultDialog$$ViewBinder<T extends ReleaseResultDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose view tree is searched; the description strings only appear in the
   * error raised for a missing id or a wrong view type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_success_screen, "field 'll_success_screen'");
    target.ll_success_screen = finder.castView(view, R.id.ll_success_screen, "field 'll_success_screen'");
    view = finder.findRequiredView(source, R.id.tv_success_screen_list, "field 'tv_success_list'");
    target.tv_success_list = finder.castView(view, R.id.tv_success_screen_list, "field 'tv_success_list'");
    view = finder.findRequiredView(source, R.id.ll_fail_screen, "field 'll_fail_screen'");
    target.ll_fail_screen = finder.castView(view, R.id.ll_fail_screen, "field 'll_fail_screen'");
    view = finder.findRequiredView(source, R.id.tv_fail_screen_list, "field 'tv_fail_list'");
    target.tv_fail_list = finder.castView(view, R.id.tv_fail_screen_list, "field 'tv_fail_list'");
    view = finder.findRequiredView(source, R.id.tv_close, "method 'OKClick'");
    // The debouncing listener filters out a second tap arriving in quick succession, so one burst
    // of taps forwards once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.OKClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send_data, "method 'sendDataClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.sendDataClick(p0);
      }
    });
  }

  /**
   * Only the view fields are cleared; the button listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.ll_success_screen = null;
    target.tv_success_list = null;
    target.ll_fail_screen = null;
    target.tv_fail_list = null;
  }
}
