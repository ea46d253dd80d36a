/*
 * Generated ButterKnife binder for DeleteStatusDialog: it assigns the checkbox, title and hint
 * text views to the dialog's fields and routes clicks on the confirm and close views to
 * confirmClick and closeClick. Unbind clears only the three fields.
 */
package com.renroria.classring.presentation.view.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renroria.classring.presentation.R;

public class DeleteStatusDialog$$ViewBinder<T extends DeleteStatusDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup fails if the id is missing from the layout, so bind must run after
    // setContentView.
    target.checkBox = finder.castView(finder.findRequiredView(source, R.id.checkbox, "field 'checkBox'"), R.id.checkbox, "field 'checkBox'");
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.toast_content_tv = finder.castView(finder.findRequiredView(source, R.id.toast_content_tv, "field 'toast_content_tv'"), R.id.toast_content_tv, "field 'toast_content_tv'");
    ((View) finder.findRequiredView(source, R.id.tv_confirm, "method 'confirmClick'")).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.confirmClick();
        }
      });
    ((View) finder.findRequiredView(source, R.id.tv_close, "method 'closeClick'")).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.closeClick();
        }
      });
  }

  /**
   * The click listeners are not removed here; they stay attached to the views until the views are
   * discarded.
   */
  @Override public void unbind(T target) {
    target.checkBox = null;
    target.tv_title = null;
    target.toast_content_tv = null;
  }
}
