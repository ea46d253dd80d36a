/*
 * Connects an AccountRegisterActivity to its layout views and click handlers. bind looks up each
 * required view by resource id and casts it into the matching field of the target. For the next
 * button, agreement text, get-code text and the two check boxes, it also attaches a debouncing
 * click listener that calls the target's handler method. unbind nulls the same ten fields. bind
 * needs the views to exist, so it must run after the activity's layout has been set.
 */
package com.renroria.classring.presentation.view.activity.me;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renroria.classring.presentation.R;

// Generated code from Butter Knife. Do not modify!
public class AccountRegisterActivity$$ViewBinder<T extends AccountRegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup. Each result is cast into its field and,
   * where a handler exists, gets its listener before the next lookup overwrites the variable. The
   * description strings name the field and method that a missing view would be reported against.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_email_register, "field 'registerUserEditText'");
    target.registerUserEditText = finder.castView(view, R.id.edit_email_register, "field 'registerUserEditText'");
    view = finder.findRequiredView(source, R.id.edit_verification_code, "field 'verificationEditText'");
    target.verificationEditText = finder.castView(view, R.id.edit_verification_code, "field 'verificationEditText'");
    view = finder.findRequiredView(source, R.id.edit_password, "field 'passwordEditText'");
    target.passwordEditText = finder.castView(view, R.id.edit_password, "field 'passwordEditText'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'nextTextView' and method 'nextClicked'");
    target.nextTextView = finder.castView(view, R.id.tv_next, "field 'nextTextView'");
    // The debouncing listener drops a click that follows another too quickly, so a fast double tap
    // on next triggers one verification check rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.nextClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xbh_agreement, "field 'tv_xbh_agreement' and method 'tvXBHAgreement'");
    target.tv_xbh_agreement = finder.castView(view, R.id.tv_xbh_agreement, "field 'tv_xbh_agreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.tvXBHAgreement();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_get_verification_code, "field 'getVerificationTextView' and method 'getVerificationClicked'");
    target.getVerificationTextView = finder.castView(view, R.id.tv_get_verification_code, "field 'getVerificationTextView'");
    // This goes through the same debouncing listener, so repeated fast taps on get-code send a
    // single code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.getVerificationClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.img_clear_id, "field 'clearUserIdImageView'");
    target.clearUserIdImageView = finder.castView(view, R.id.img_clear_id, "field 'clearUserIdImageView'");
    view = finder.findRequiredView(source, R.id.img_clear_pw, "field 'clearPasswordImageView'");
    target.clearPasswordImageView = finder.castView(view, R.id.img_clear_pw, "field 'clearPasswordImageView'");
    view = finder.findRequiredView(source, R.id.cb_show_password, "field 'showPasswordCheckBox' and method 'showPasswordClicked'");
    target.showPasswordCheckBox = finder.castView(view, R.id.cb_show_password, "field 'showPasswordCheckBox'");
    // A CheckBox toggles its checked state before its click listener runs, so showPasswordClicked
    // reads the state the user just chose.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.showPasswordClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.cb_read_and_agree, "field 'readAndAgreeCheckBox' and method 'readAgreeClicked'");
    target.readAndAgreeCheckBox = finder.castView(view, R.id.cb_read_and_agree, "field 'readAndAgreeCheckBox'");
    // Here too the box is already toggled when readAgreeClicked runs, so it sees the new agreement
    // state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.readAgreeClicked();
      }
    });
  }

  /**
   * Clears exactly the fields that bind assigned. The click listeners stay attached to the views
   * themselves, and only the target's references are dropped.
   */
  @Override public void unbind(T target) {
    target.registerUserEditText = null;
    target.verificationEditText = null;
    target.passwordEditText = null;
    target.nextTextView = null;
    target.tv_xbh_agreement = null;
    target.getVerificationTextView = null;
    target.clearUserIdImageView = null;
    target.clearPasswordImageView = null;
    target.showPasswordCheckBox = null;
    target.readAndAgreeCheckBox = null;
  }
}
