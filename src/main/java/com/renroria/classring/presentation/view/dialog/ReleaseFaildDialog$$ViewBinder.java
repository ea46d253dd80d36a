/*
 * Generated ButterKnife binder for ReleaseFaildDialog: it routes clicks on the close view to
 * OKClick and on the resend view to reSendClick, passing along the clicked view. No fields are
 * bound, so unbind has nothing to clear.
 */
package com.renroria.classring.presentation.view.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renroria.classring.presentation.R;

public class ReleaseFaildDialog$$ViewBinder<T extends ReleaseFaildDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    ((View) finder.findRequiredView(source, R.id.tv_close, "method 'OKClick'")).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OKClick(p0);
        }
      });
    ((View) finder.findRequiredView(source, R.id.tv_resend, "method 'reSendClick'")).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.reSendClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
  }
}
