/*
 * Binds the toolbar_done view of ActivityScreenName. A single lookup both fills nextTextView, cast
 * to its declared type, and attaches a debouncing listener that calls nextClicked. unbind nulls
 * nextTextView so the activity stops referencing the view; the listener stays on the view.
 */
package com.renroria.classring.presentation.view.activity.screens;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renroria.classring.presentation.R;

public class ActivityScreenName$$ViewBinder<T extends ActivityScreenName> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_done, "field 'nextTextView' and method 'nextClicked'");
    target.nextTextView = finder.castView(view, R.id.toolbar_done, "field 'nextTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.nextClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.nextTextView = null;
  }
}
