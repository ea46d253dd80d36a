/*
 * Generated ButterKnife binder for ReleaseNewsResultDialog: it assigns the success and failure
 * section layouts, their list text views and the title view to the dialog's fields, and sends
 * clicks on the positive view to OKClick. Unbind clears all five fields but leaves the click
 * listener on the view.
 */
package com.renroria.classring.presentation.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renroria.classring.presentation.R;

public class ReleaseNewsResultDialog$$ViewBinder<T extends ReleaseNewsResultDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView fits each found view to the field's declared type, LinearLayout for the two
    // sections and TextView for the rest; a missing id makes findRequiredView fail.
    target.ll_success_screen = finder.castView(finder.findRequiredView(source, R.id.ll_success_screen, "field 'll_success_screen'"), R.id.ll_success_screen, "field 'll_success_screen'");
    target.tv_success_list = finder.castView(finder.findRequiredView(source, R.id.tv_success_screen_list, "field 'tv_success_list'"), R.id.tv_success_screen_list, "field 'tv_success_list'");
    target.ll_fail_screen = finder.castView(finder.findRequiredView(source, R.id.ll_fail_screen, "field 'll_fail_screen'"), R.id.ll_fail_screen, "field 'll_fail_screen'");
    target.tv_fail_list = finder.castView(finder.findRequiredView(source, R.id.tv_fail_screen_list, "field 'tv_fail_list'"), R.id.tv_fail_screen_list, "field 'tv_fail_list'");
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    ((View) finder.findRequiredView(source, R.id.tv_positive, "method 'OKClick'")).setOnClickListener(
      new DebouncingOnClickListener() {
        // The clicked view p0 is ignored because OKClick takes no arguments.
        @Override public void doClick(View p0) {
          target.OKClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.ll_success_screen = null;
    target.tv_success_list = null;
    target.ll_fail_screen = null;
    target.tv_fail_list = null;
    target.tv_title = null;
  }
}
