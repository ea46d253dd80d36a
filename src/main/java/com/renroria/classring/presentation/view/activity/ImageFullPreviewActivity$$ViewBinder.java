/*
 * Wires ImageFullPreviewActivity's background, image_vp and footer fields to their views in the
 * layout. bind looks up each required view by id and casts it to the field's type, failing with
 * the quoted field name if a view is missing. unbind nulls the same three fields so the views can
 * be released.
 */
package com.renroria.classring.presentation.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renroria.classring.presentation.R;

public class ImageFullPreviewActivity$$ViewBinder<T extends ImageFullPreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.background, "field 'background'");
    target.background = finder.castView(view, R.id.background, "field 'background'");
    view = finder.findRequiredView(source, R.id.image_vp, "field 'image_vp'");
    target.image_vp = finder.castView(view, R.id.image_vp, "field 'image_vp'");
    view = finder.findRequiredView(source, R.id.footer, "field 'footer'");
    target.footer = finder.castView(view, R.id.footer, "field 'footer'");
  }

  @Override public void unbind(T target) {
    target.background = null;
    target.image_vp = null;
    target.footer = null;
  }
}
