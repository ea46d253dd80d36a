/*
 * Connects LoginActivity's fields and click handlers to views in its layout. bind finds each
 * required view by id and casts it into the matching field. For clickable views it installs a
 * DebouncingOnClickListener that forwards the tap to the activity's handler method. tv_register
 * and tv_hht_agreement get a handler but no field. unbind nulls only the fields and leaves the
 * listeners on the views.
 */
package com.renroria.classring.presentation.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renroria.classring.presentation.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The chang_ip view lands in the field userIP_butn. Field and id names also differ for
    // edit_email, which fills userIDEditText.
    view = finder.findRequiredView(source, R.id.chang_ip, "field 'userIP_butn'");
    target.userIP_butn = finder.castView(view, R.id.chang_ip, "field 'userIP_butn'");
    view = finder.findRequiredView(source, R.id.root_layout, "field 'root_layout'");
    target.root_layout = finder.castView(view, R.id.root_layout, "field 'root_layout'");
    view = finder.findRequiredView(source, R.id.edit_password, "field 'passwordEditText'");
    target.passwordEditText = finder.castView(view, R.id.edit_password, "field 'passwordEditText'");
    view = finder.findRequiredView(source, R.id.edit_email, "field 'userIDEditText'");
    target.userIDEditText = finder.castView(view, R.id.edit_email, "field 'userIDEditText'");
    // The description string names both the field and the method, so a missing view reports
    // everything that depended on it.
    view = finder.findRequiredView(source, R.id.tv_login, "field 'loginTextView' and method 'loginClicked'");
    target.loginTextView = finder.castView(view, R.id.tv_login, "field 'loginTextView'");
    // Debouncing ignores further clicks until the main thread has processed the current one, so a
    // quick double tap calls loginClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loginClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.img_clear_id, "field 'clearUserIdImageView' and method 'clearUserId'");
    target.clearUserIdImageView = finder.castView(view, R.id.img_clear_id, "field 'clearUserIdImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clearUserId();
      }
    });
    view = finder.findRequiredView(source, R.id.img_clear_pw, "field 'clearPasswordImageView' and method 'clearPassword'");
    target.clearPasswordImageView = finder.castView(view, R.id.img_clear_pw, "field 'clearPasswordImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clearPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forgot_password, "field 'forgot_pw' and method 'forgotPasswordClicked'");
    target.forgot_pw = finder.castView(view, R.id.tv_forgot_password, "field 'forgot_pw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.forgotPasswordClicked();
      }
    });
    // Only a click handler is bound here, so unbind has nothing to null for this view.
    view = finder.findRequiredView(source, R.id.tv_register, "method 'registerClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.registerClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hht_agreement, "method 'tvXBHAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tvXBHAgreement();
      }
    });
  }

  /**
   * The listeners set in bind still capture target until the views themselves are discarded.
   */
  @Override public void unbind(T target) {
    target.userIP_butn = null;
    target.root_layout = null;
    target.passwordEditText = null;
    target.userIDEditText = null;
    target.loginTextView = null;
    target.clearUserIdImageView = null;
    target.clearPasswordImageView = null;
    target.forgot_pw = null;
  }
}
