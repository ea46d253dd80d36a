/*
 * Binds AccountShopNameActivity's views. edit_shop_name is cast into editTextShopName and
 * toolbar_done into done, and clicks on toolbar_done call okClick through a debouncing listener.
 * unbind sets both fields to null so the activity no longer holds the views.
 */
package com.renroria.classring.presentation.view.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.view.widget.views.ClearEditText;

public class AccountShopNameActivity$$ViewBinder<T extends AccountShopNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_shop_name, "field 'editTextShopName'");
    target.editTextShopName = finder.castView(view, R.id.edit_shop_name, "field 'editTextShopName'");
    // A single lookup serves both the done field and the click handler; if the view is missing,
    // binding fails.
    view = finder.findRequiredView(source, R.id.toolbar_done, "field 'done' and method 'okClick'");
    target.done = finder.castView(view, R.id.toolbar_done, "field 'done'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.okClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.editTextShopName = null;
    target.done = null;
  }
}
