/*
 * Generated ButterKnife binder for CommonDialog: bind looks up the root view and four text views
 * in the given source and assigns them to the dialog's package-private fields, and unbind clears
 * those same five fields.
 */
package com.renroria.classring.presentation.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renroria.classring.presentation.R;

public class CommonDialog$$ViewBinder<T extends CommonDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails if the id is absent from the inflated layout, so the layout must
   * contain all five ids; castView then fits each view to its field's TextView type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.view = finder.findRequiredView(source, R.id.rootView, "field 'view'");
    target.title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'title'"), R.id.tv_title, "field 'title'");
    target.content = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'content'"), R.id.tv_content, "field 'content'");
    target.textNegative = finder.castView(finder.findRequiredView(source, R.id.tv_negative, "field 'textNegative'"), R.id.tv_negative, "field 'textNegative'");
    target.textPositive = finder.castView(finder.findRequiredView(source, R.id.tv_positive, "field 'textPositive'"), R.id.tv_positive, "field 'textPositive'");
  }

  /**
   * Only field references are dropped; any click listeners the dialog set on these views stay on
   * the views themselves.
   */
  @Override public void unbind(T target) {
    target.view = null;
    target.title = null;
    target.content = null;
    target.textNegative = null;
    target.textPositive = null;
  }
}
