/*
 * Binds SimpleDialog's seven view fields to views of its layout. bind looks each one up by id,
 * failing when the id is absent, and casts all but the root view to the field's type. unbind sets
 * all seven back to null. No click listeners are attached here, so the dialog wires its buttons
 * itself.
 */
package com.renroria.classring.presentation.view.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.renroria.classring.presentation.R;

public class SimpleDialog$$ViewBinder<T extends SimpleDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The root view is stored uncast, as a plain View, so no type check applies to it.
    view = finder.findRequiredView(source, R.id.rootView, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'content'");
    target.content = finder.castView(view, R.id.tv_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.edit_info, "field 'editInfo'");
    target.editInfo = finder.castView(view, R.id.edit_info, "field 'editInfo'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'textError'");
    target.textError = finder.castView(view, R.id.tv_error, "field 'textError'");
    view = finder.findRequiredView(source, R.id.tv_negative, "field 'textNegative'");
    target.textNegative = finder.castView(view, R.id.tv_negative, "field 'textNegative'");
    view = finder.findRequiredView(source, R.id.tv_positive, "field 'textPositive'");
    target.textPositive = finder.castView(view, R.id.tv_positive, "field 'textPositive'");
  }

  @Override public void unbind(T target) {
    target.view = null;
    target.title = null;
    target.content = null;
    target.editInfo = null;
    target.textError = null;
    target.textNegative = null;
    target.textPositive = null;
  }
}
