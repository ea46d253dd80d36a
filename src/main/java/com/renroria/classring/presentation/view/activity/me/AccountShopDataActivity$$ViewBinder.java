/*
 * Connects the toolbar_done view to the target activity's doneClicked through a debouncing click
 * listener. No fields are bound, so unbind has nothing to clear.
 */
package com.renroria.classring.presentation.view.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renroria.classring.presentation.R;

public class AccountShopDataActivity$$ViewBinder<T extends AccountShopDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error if the layout has no toolbar_done view.
    view = finder.findRequiredView(source, R.id.toolbar_done, "method 'doneClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.doneClicked();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
