/*
 * Binds StartActivity's two views from the layout. The tv_none view goes into startAnimationview
 * without a cast, since that field is a plain View, and iv_bg is cast into bg as an ImageView.
 * unbind nulls both fields.
 */
package com.renroria.classring.presentation.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renroria.classring.presentation.R;

public class StartActivity$$ViewBinder<T extends StartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_none, "field 'startAnimationview'");
    target.startAnimationview = view;
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'bg'");
    target.bg = finder.castView(view, R.id.iv_bg, "field 'bg'");
  }

  @Override public void unbind(T target) {
    target.startAnimationview = null;
    target.bg = null;
  }
}
