/*
 * Connects the FindBackActivity layout to its fields and click handlers. bind looks up six views
 * by id from the source, casts each one to the field's declared type and assigns it on the target.
 * It also attaches debounced click listeners that forward to doneFind, getVerificationClicked and
 * showPasswordClicked. unbind clears the six field references. bind must run after the layout is
 * set, because every lookup is required and fails when its id is absent.
 */
package com.renroria.classring.presentation.view.activity.me;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renroria.classring.presentation.R;

public class FindBackActivity$$ViewBinder<T extends FindBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, and the quoted description names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.edit_email_find_back, "field 'registerUserEditText'");
    target.registerUserEditText = finder.castView(view, R.id.edit_email_find_back, "field 'registerUserEditText'");
    view = finder.findRequiredView(source, R.id.edit_verification_code_find_back, "field 'verificationEditText'");
    target.verificationEditText = finder.castView(view, R.id.edit_verification_code_find_back, "field 'verificationEditText'");
    view = finder.findRequiredView(source, R.id.edit_password_find_back, "field 'passwordEditText'");
    target.passwordEditText = finder.castView(view, R.id.edit_password_find_back, "field 'passwordEditText'");
    view = finder.findRequiredView(source, R.id.tv_done_find_back, "field 'doneTextView' and method 'doneFind'");
    target.doneTextView = finder.castView(view, R.id.tv_done_find_back, "field 'doneTextView'");
    // The debouncing listener drops clicks that arrive before it re-enables itself after the
    // previous one, so a quick double tap reaches doneFind once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.doneFind();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_get_verification_code_find_back, "field 'getVerificationTextView' and method 'getVerificationClicked'");
    target.getVerificationTextView = finder.castView(view, R.id.tv_get_verification_code_find_back, "field 'getVerificationTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.getVerificationClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.cb_show_password_find_back, "field 'showPasswordCheckBox' and method 'showPasswordClicked'");
    target.showPasswordCheckBox = finder.castView(view, R.id.cb_show_password_find_back, "field 'showPasswordCheckBox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.showPasswordClicked();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.registerUserEditText = null;
    target.verificationEditText = null;
    target.passwordEditText = null;
    target.doneTextView = null;
    target.getVerificationTextView = null;
    target.showPasswordCheckBox = null;
  }
}
