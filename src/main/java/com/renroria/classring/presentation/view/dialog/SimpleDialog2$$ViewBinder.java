/*
 * Attaches a debounced click listener to SimpleDialog2's positive button that calls done; no
 * fields are bound, so unbind has nothing to clear and is empty.
 */
package com.renroria.classring.presentation.view.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renroria.classring.presentation.R;

public class SimpleDialog2$$ViewBinder<T extends SimpleDialog2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_positive, "method 'done'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.done();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
