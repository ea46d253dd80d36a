/*
 * Connects TestProgramListActivity's annotated fields and click handlers to the inflated layout
 * through ButterKnife. bind looks up each id in source, casts the view into the matching activity
 * field and, where a handler is declared, attaches a debouncing click listener that calls that
 * activity method. unbind later nulls the same fields. bind has to run before the activity touches
 * any of these fields, since they stay null until then. The quoted strings name the field and
 * method in the error raised when a required view is missing from the layout.
 */
package com.renroria.classring.presentation.view.activity.screens;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renroria.classring.presentation.R;

public class TestProgramListActivity$$ViewBinder<T extends TestProgramListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for every lookup. Each findRequiredView is followed by
   * castView and, for clickable ids, by setOnClickListener on that same view before the variable
   * is overwritten.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tablayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.program_viewpager, "field 'program_viewpager'");
    target.program_viewpager = finder.castView(view, R.id.program_viewpager, "field 'program_viewpager'");
    view = finder.findRequiredView(source, R.id.program_list_root, "field 'root'");
    target.root = finder.castView(view, R.id.program_list_root, "field 'root'");
    view = finder.findRequiredView(source, R.id.program_img_cancle, "field 'mImgCancel' and method 'cancle'");
    target.mImgCancel = finder.castView(view, R.id.program_img_cancle, "field 'mImgCancel'");
    // The anonymous listener captures the final target, so a click calls cancle on the activity
    // that was bound. The debouncing base class drops a repeat click that arrives before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancle();
      }
    });
    view = finder.findRequiredView(source, R.id.program_img_back, "field 'mImgBack' and method 'back'");
    target.mImgBack = finder.castView(view, R.id.program_img_back, "field 'mImgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.program_toolbar_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.program_toolbar_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.program_img_setting, "field 'mImgSetting' and method 'settingScreen'");
    target.mImgSetting = finder.castView(view, R.id.program_img_setting, "field 'mImgSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.settingScreen();
      }
    });
    view = finder.findRequiredView(source, R.id.program_toolbar_done, "field 'mTvDone' and method 'done'");
    target.mTvDone = finder.castView(view, R.id.program_toolbar_done, "field 'mTvDone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.done();
      }
    });
    view = finder.findRequiredView(source, R.id.program_list_bottom, "field 'mBottom'");
    target.mBottom = finder.castView(view, R.id.program_list_bottom, "field 'mBottom'");
    view = finder.findRequiredView(source, R.id.program_add_layout, "field 'program_add_layout' and method 'addProgram'");
    target.program_add_layout = finder.castView(view, R.id.program_add_layout, "field 'program_add_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addProgram();
      }
    });
    // program_store gets only a click listener and no field, so the activity reaches it with
    // findViewById when it toggles its visibility.
    view = finder.findRequiredView(source, R.id.program_store, "method 'openTemplateStore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openTemplateStore();
      }
    });
    // program_add only shows text. Taps on the add area are caught by program_add_layout above.
    view = finder.findRequiredView(source, R.id.program_add, "field 'program_add'");
    target.program_add = finder.castView(view, R.id.program_add, "field 'program_add'");
    view = finder.findRequiredView(source, R.id.program_delete, "field 'mProgramDelete' and method 'deleteProgram'");
    target.mProgramDelete = finder.castView(view, R.id.program_delete, "field 'mProgramDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteProgram();
      }
    });
    view = finder.findRequiredView(source, R.id.delete_text, "field 'delete_text'");
    target.delete_text = finder.castView(view, R.id.delete_text, "field 'delete_text'");
    view = finder.findRequiredView(source, R.id.red_tv, "field 'red_tv'");
    target.red_tv = finder.castView(view, R.id.red_tv, "field 'red_tv'");
  }

  /**
   * Only fields are cleared here. The click listeners stay attached to the views, and
   * program_store has no field to clear.
   */
  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.program_viewpager = null;
    target.root = null;
    target.mImgCancel = null;
    target.mImgBack = null;
    target.mTvTitle = null;
    target.mImgSetting = null;
    target.mTvDone = null;
    target.mBottom = null;
    target.program_add_layout = null;
    target.program_add = null;
    target.mProgramDelete = null;
    target.delete_text = null;
    target.red_tv = null;
  }
}
