/*
 * Connects AccountTelActivity's tel field and toolbar done button to the views in its layout by
 * id, and sends taps on the done button to okClick. bind fills the fields when the activity binds
 * its views. unbind clears them again so the activity no longer holds the views.
 */
package com.renroria.classring.presentation.view.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renroria.classring.presentation.R;

public class AccountTelActivity$$ViewBinder<T extends AccountTelActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_tel, "field 'tel'");
    target.tel = finder.castView(view, R.id.edit_tel, "field 'tel'");
    view = finder.findRequiredView(source, R.id.toolbar_done, "field 'done' and method 'okClick'");
    target.done = finder.castView(view, R.id.toolbar_done, "field 'done'");
    // Taps reach okClick through ButterKnife's debouncing listener, which filters out rapid repeat
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v
      ) {
        target.okClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tel = null;
    target.done = null;
  }
}
