/*
 * Attaches the views of a VideoViewHolder by resource id. bind finds each id in source through the
 * ButterKnife Finder, requires that it exists, casts it to the field's type and assigns it. unbind
 * sets the same five fields back to null.
 */
package com.renroria.classring.presentation.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renroria.classring.presentation.R;

public class EditVideoListAdapter$VideoViewHolder$$ViewBinder<T extends EditVideoListAdapter.VideoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is absent from source.
    view = finder.findRequiredView(source, R.id.iv_preview, "field 'imageViewPreview'");
    target.previewImage = finder.castView(view, R.id.iv_preview, "field 'imageViewPreview'");
    view = finder.findRequiredView(source, R.id.mask, "field 'mask'");
    target.maskView = view;
    view = finder.findRequiredView(source, R.id.iv_check_mark, "field 'imageViewCheck'");
    target.checkMark = finder.castView(view, R.id.iv_check_mark, "field 'imageViewCheck'");
    view = finder.findRequiredView(source, R.id.video_list_image, "field 'squaredImageView'");
    target.squaredImage = finder.castView(view, R.id.video_list_image, "field 'squaredImageView'");
    view = finder.findRequiredView(source, R.id.tv_video_title, "field 'videoTitle'");
    target.titleText = finder.castView(view, R.id.tv_video_title, "field 'videoTitle'");
  }

  @Override public void unbind(T target) {
    target.previewImage = null;
    target.maskView = null;
    target.checkMark = null;
    target.squaredImage = null;
    target.titleText = null;
  }
}
