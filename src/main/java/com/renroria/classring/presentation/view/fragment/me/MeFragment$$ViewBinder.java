/*
 * Binds MeFragment's annotated view fields and click handlers to the views inside a layout, using
 * ButterKnife's Finder to look up each id in the given source. bind walks the ids in a fixed
 * order: it looks up each view, casts it into the matching MeFragment field where there is one,
 * and attaches a debounced click listener that calls the fragment's handler method. unbind clears
 * the ten view fields again but leaves the listeners on the views. MeFragment must call bind
 * before touching any of these fields and unbind once its view is gone.
 */
package com.renroria.classring.presentation.view.fragment.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renroria.classring.presentation.R;

/**
 * MeFragment's own code calls ButterKnife.bind(this, rootView), which dispatches here; the bound T
 * is the fragment, so the handler methods it reaches must not be private.
 */
public class MeFragment$$ViewBinder<T extends com.renroria.classring.presentation.view.fragment.me.MeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws if the id is missing from the inflated layout, and its message
   * quotes the description string, so a layout change fails here at bind time rather than later
   * with a null field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts to the declared field type, such as TextView here and ComponentLayout for the
    // settings rows, and fails with the same description if the view has a different class.
    view = finder.findRequiredView(source, R.id.tv_me_user_name, "field 'userNameTV'");
    target.userNameTV = finder.castView(view, R.id.tv_me_user_name, "field 'userNameTV'");
    view = finder.findRequiredView(source, R.id.tv_shop_number, "field 'shopNumberTV'");
    target.shopNumberTV = finder.castView(view, R.id.tv_shop_number, "field 'shopNumberTV'");
    view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'shopAddressTV'");
    target.shopAddressTV = finder.castView(view, R.id.tv_shop_address, "field 'shopAddressTV'");
    view = finder.findRequiredView(source, R.id.tv_clear_cache, "field 'tv_clear_cache' and method 'clearCacheClicked'");
    target.tv_clear_cache = finder.castView(view, R.id.tv_clear_cache, "field 'tv_clear_cache'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // handled, so a double tap opens one dialog or screen, not two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clearCacheClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.profile_image, "field 'headImage' and method 'profileClicke'");
    target.headImage = finder.castView(view, R.id.profile_image, "field 'headImage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.profileClicke();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_check_update, "field 'tv_update' and method 'updateReleaseClicked'");
    target.tv_update = finder.castView(view, R.id.tv_check_update, "field 'tv_update'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.updateReleaseClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_feedback, "field 'tv_feedbeck' and method 'feedbackClicked'");
    target.tv_feedbeck = finder.castView(view, R.id.tv_feedback, "field 'tv_feedbeck'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.feedbackClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_log_out, "field 'tv_log_out' and method 'logOutClicked'");
    target.tv_log_out = finder.castView(view, R.id.tv_log_out, "field 'tv_log_out'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.logOutClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.has_feedback_imag, "field 'has_feedback_imag'");
    target.has_feedback_imag = finder.castView(view, R.id.has_feedback_imag, "field 'has_feedback_imag'");
    view = finder.findRequiredView(source, R.id.send_status, "field 'my_send_status' and method 'sendStatusClicked'");
    target.my_send_status = finder.castView(view, R.id.send_status, "field 'my_send_status'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.sendStatusClicked();
        }
      });
    // The account-setting and about-us rows only get click handlers and have no field, which is
    // why unbind does not mention them.
    view = finder.findRequiredView(source, R.id.tv_account_setting, "method 'accountSettingClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.accountSettingClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_about_us, "method 'aboutUsClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.aboutUsClicked();
        }
      });
  }

  /**
   * Only the fields are nulled, so code that runs after unbind, such as a late presenter callback,
   * meets null views rather than views of a destroyed layout.
   */
  @Override public void unbind(T target) {
    target.userNameTV = null;
    target.shopNumberTV = null;
    target.shopAddressTV = null;
    target.tv_clear_cache = null;
    target.headImage = null;
    target.tv_update = null;
    target.tv_feedbeck = null;
    target.tv_log_out = null;
    target.has_feedback_imag = null;
    target.my_send_status = null;
  }
}
