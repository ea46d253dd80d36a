/*
 * Wires the preview screen's views for ButterKnife. bind looks up each required view by id, casts
 * it into the matching activity field and attaches debounced click listeners that forward to the
 * activity's handlers; unbind clears the same four fields.
 */
package com.renroria.classring.presentation.view.activity.programs;

import android.view.View;

import butterknife.ButterKnife;

import com.renroria.classring.presentation.R;

public class ImagePreviewActivity$$ViewBinder<T extends ImagePreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, and the description string names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.toolbar_done, "field 'toolbar_done' and method 'doneClick'");
    target.toolbar_done = finder.castView(view, R.id.toolbar_done, "field 'toolbar_done'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.doneClick();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.select_btn, "field 'select_btn' and method 'selectImageBtn'");
    target.select_btn = finder.castView(view, R.id.select_btn, "field 'select_btn'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // Unlike doneClick, selectImageBtn receives the clicked view.
        target.selectImageBtn(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_vp, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.image_vp, "field 'viewPager'");
  }

  /**
   * Nulling the fields drops the activity's references to the views once they are unbound.
   */
  @Override public void unbind(T target) {
    target.toolbar_done = null;
    target.toolbar_title = null;
    target.select_btn = null;
    target.viewPager = null;
  }
}
