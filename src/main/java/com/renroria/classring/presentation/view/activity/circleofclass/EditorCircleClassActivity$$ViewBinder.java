/*
 * Binds the five annotated views of an EditorCircleClassActivity from its layout and wires two
 * click handlers. bind looks up each id through the finder, casts it to the field's type, and
 * sends clicks on status_back and toolbar_btn to breakClick and send. The quoted description is
 * the text ButterKnife reports if a required view is missing or has the wrong type. unbind nulls
 * the same five fields, so the views are usable only between bind and unbind.
 */
package com.renroria.classring.presentation.view.activity.circleofclass;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renroria.classring.presentation.R;

public class EditorCircleClassActivity$$ViewBinder<T extends EditorCircleClassActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.status_back, "field 'status_back' and method 'breakClick'");
    target.status_back = finder.castView(view, R.id.status_back, "field 'status_back'");
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so a
    // double tap does not run breakClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.breakClick(v);
      }
    });
    target.toolbar_title = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'"), R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.toolbar_btn, "field 'toolbar_btn' and method 'send'");
    target.toolbar_btn = finder.castView(view, R.id.toolbar_btn, "field 'toolbar_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.send(v);
      }
    });
    target.rv_pic_list = finder.castView((View) finder.findRequiredView(source, R.id.rv_pic_list, "field 'rv_pic_list'"), R.id.rv_pic_list, "field 'rv_pic_list'");
    target.et_circleclass = finder.castView((View) finder.findRequiredView(source, R.id.et_circleclass, "field 'et_circleclass'"), R.id.et_circleclass, "field 'et_circleclass'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.status_back = null;
    target.toolbar_title = null;
    target.toolbar_btn = null;
    target.rv_pic_list = null;
    target.et_circleclass = null;
  }
}
