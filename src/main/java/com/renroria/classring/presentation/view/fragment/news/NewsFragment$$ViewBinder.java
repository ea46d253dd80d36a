/*
 * Connects a NewsFragment's view fields and click handlers to the views of its inflated layout
 * through ButterKnife. bind looks up each required view in source by resource id, casts it to the
 * field's declared type and stores it on the target. For the done button, the back button and the
 * three position rows, it also installs a click listener that calls back into the fragment. unbind
 * clears the same thirteen fields, so the views are reachable from the fragment only between a
 * bind and the next unbind.
 */
package com.renroria.classring.presentation.view.fragment.news;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renroria.classring.presentation.R;

public class NewsFragment$$ViewBinder<T extends NewsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if an id is absent from source or its view has the wrong type,
   * ButterKnife throws, and the quoted description string names the field or method in that
   * exception's message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_done, "field 'toolbar_done' and method 'done'");
    target.toolbar_done = finder.castView(view, R.id.toolbar_done, "field 'toolbar_done'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap on done
    // does not start two screen-list loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.done(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'back'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.back(clicked);
      }
    });
    // Fields without a click method are only looked up and cast, so the shared view variable is
    // not needed for them.
    target.news_et = finder.castView(
                (View) finder.findRequiredView(
                    source, R.id.news_et, "field 'news_et'"
                ), R.id.news_et, "field 'news_et'"
            );
    target.news_text_count = finder.castView(
                (View) finder.findRequiredView(
                    source, R.id.news_text_count, "field 'news_text_count'"
                ), R.id.news_text_count, "field 'news_text_count'"
            );
    target.tv_top_roll = finder.castView(
                (View) finder.findRequiredView(
                    source, R.id.tv_top_roll, "field 'tv_top_roll'"
                ), R.id.tv_top_roll, "field 'tv_top_roll'"
            );
    target.tv_center_roll = finder.castView(
                (View) finder.findRequiredView(
                    source, R.id.tv_center_roll, "field 'tv_center_roll'"
                ), R.id.tv_center_roll, "field 'tv_center_roll'"
            );
    target.tv_bottom_roll = finder.castView(
                (View) finder.findRequiredView(
                    source, R.id.tv_bottom_roll, "field 'tv_bottom_roll'"
                ), R.id.tv_bottom_roll, "field 'tv_bottom_roll'"
            );
    // The three row layouts call the fragment's no-argument handlers, so the clicked view is
    // dropped here; the fragment knows the position from which handler ran, not from the view.
    view = finder.findRequiredView(source, R.id.tv_top_roll_layout, "field 'tv_top_roll_layout' and method 'topRoll'");
    target.tv_top_roll_layout = finder.castView(view, R.id.tv_top_roll_layout, "field 'tv_top_roll_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.topRoll();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_center_roll_layout, "field 'tv_center_roll_layout' and method 'centerRoll'");
    target.tv_center_roll_layout = finder.castView(view, R.id.tv_center_roll_layout, "field 'tv_center_roll_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.centerRoll();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bottom_roll_layout, "field 'tv_bottom_roll_layout' and method 'bottomRoll'");
    target.tv_bottom_roll_layout = finder.castView(view, R.id.tv_bottom_roll_layout, "field 'tv_bottom_roll_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.bottomRoll();
      }
    });
    target.iv_top = finder.castView(
                (View) finder.findRequiredView(
                    source, R.id.iv_top, "field 'iv_top'"
                ), R.id.iv_top, "field 'iv_top'"
            );
    target.iv_center = finder.castView(
                (View) finder.findRequiredView(
                    source, R.id.iv_center, "field 'iv_center'"
                ), R.id.iv_center, "field 'iv_center'"
            );
    target.iv_bottom = finder.castView(
                (View) finder.findRequiredView(
                    source, R.id.iv_bottom, "field 'iv_bottom'"
                ), R.id.iv_bottom, "field 'iv_bottom'"
            );
  }

  /**
   * Nulling the fields after the fragment's view is destroyed lets that view hierarchy be released
   * while the fragment object lives on; the click listeners stay on the old views.
   */
  @Override public void unbind(T target) {
    target.toolbar_done = null;
    target.img_back = null;
    target.news_et = null;
    target.news_text_count = null;
    target.tv_top_roll = null;
    target.tv_center_roll = null;
    target.tv_bottom_roll = null;
    target.tv_top_roll_layout = null;
    target.tv_center_roll_layout = null;
    target.tv_bottom_roll_layout = null;
    target.iv_top = null;
    target.iv_center = null;
    target.iv_bottom = null;
  }
}
