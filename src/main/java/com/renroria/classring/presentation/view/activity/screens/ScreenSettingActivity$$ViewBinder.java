/*
 * Connects ScreenSettingActivity's layout views to its fields and click handlers. bind looks up
 * each required view by resource id in the given source, casts it into the matching field on the
 * target, and for eight of the rows installs a click listener that calls the target's handler
 * method. The play row, root and the four progress layouts get no listener here. It must run after
 * the activity's layout is set, because findRequiredView fails, with the description string, when
 * the id is absent. unbind nulls every field bind assigned.
 */
package com.renroria.classring.presentation.view.activity.screens;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renroria.classring.presentation.R;

/**
 * The bound on T lets bind write the package-private fields of the activity and call its
 * package-private handler methods directly.
 */
public class ScreenSettingActivity$$ViewBinder<T extends com.renroria.classring.presentation.view.activity.screens.ScreenSettingActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup: each view is found, stored, then given its listener
    // before the next lookup replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    // The description names both the field and the method, so a missing view is reported as
    // breaking both bindings.
    view = finder.findRequiredView(source, R.id.screen_setting_name, "field 'mScreenName' and method 'modifyScreenName'");
    target.mScreenName = finder.castView(view, R.id.screen_setting_name, "field 'mScreenName'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap does not open the confirmation dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        // The anonymous listener captures the final target, so the handler always runs on the
        // activity that was bound.
        target.modifyScreenName();
      }
    });
    view = finder.findRequiredView(source, R.id.screen_setting_percentage, "field 'mScreenPercentage' and method 'modifyPercentage'");
    target.mScreenPercentage = finder.castView(view, R.id.screen_setting_percentage, "field 'mScreenPercentage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.modifyPercentage();
      }
    });
    view = finder.findRequiredView(source, R.id.screen_setting_timing_shutdown, "field 'mScreenTiming' and method 'timingShutdown'");
    target.mScreenTiming = finder.castView(view, R.id.screen_setting_timing_shutdown, "field 'mScreenTiming'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.timingShutdown();
      }
    });
    // The play row is bound without a handler; the activity installs its own click and switch
    // listeners in initListener once screen data is available.
    view = finder.findRequiredView(source, R.id.screen_setting_play, "field 'mScreenPlay'");
    target.mScreenPlay = finder.castView(view, R.id.screen_setting_play, "field 'mScreenPlay'");
    view = finder.findRequiredView(source, R.id.screen_setting_update, "field 'mScreenUpdate' and method 'updateScreen'");
    target.mScreenUpdate = finder.castView(view, R.id.screen_setting_update, "field 'mScreenUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.updateScreen();
      }
    });
    view = finder.findRequiredView(source, R.id.screen_setting_format, "field 'mScreenFormat' and method 'formatScreen'");
    target.mScreenFormat = finder.castView(view, R.id.screen_setting_format, "field 'mScreenFormat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.formatScreen();
      }
    });
    view = finder.findRequiredView(source, R.id.screen_setting_shutdown, "field 'mScreenShutdown' and method 'shutdownScreen'");
    target.mScreenShutdown = finder.castView(view, R.id.screen_setting_shutdown, "field 'mScreenShutdown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.shutdownScreen();
      }
    });
    view = finder.findRequiredView(source, R.id.screen_setting_restart, "field 'mScreenRestart' and method 'restartScreen'");
    target.mScreenRestart = finder.castView(view, R.id.screen_setting_restart, "field 'mScreenRestart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.restartScreen();
      }
    });
    view = finder.findRequiredView(source, R.id.screen_setting_delete, "field 'mScreenDelete' and method 'deleteScreen'");
    target.mScreenDelete = finder.castView(view, R.id.screen_setting_delete, "field 'mScreenDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.deleteScreen();
      }
    });
    // These four containers hold the in-progress indicators; the activity only toggles their
    // visibility against the rows they replace.
    view = finder.findRequiredView(source, R.id.update_layout, "field 'update_layout'");
    target.update_layout = finder.castView(view, R.id.update_layout, "field 'update_layout'");
    view = finder.findRequiredView(source, R.id.restart_layout, "field 'restart_layout'");
    target.restart_layout = finder.castView(view, R.id.restart_layout, "field 'restart_layout'");
    view = finder.findRequiredView(source, R.id.chang_ret_layout, "field 'chang_ret_layout'");
    target.chang_ret_layout = finder.castView(view, R.id.chang_ret_layout, "field 'chang_ret_layout'");
    view = finder.findRequiredView(source, R.id.screen_ratio_layout, "field 'screen_ratio_layout'");
    target.screen_ratio_layout = finder.castView(view, R.id.screen_ratio_layout, "field 'screen_ratio_layout'");
  }

  /**
   * Clears all fourteen view references so the activity no longer holds its views after
   * destruction; listeners already set on the views are left in place.
   */
  @Override
  public void unbind(T target) {
    target.root = null;
    target.mScreenName = null;
    target.mScreenPercentage = null;
    target.mScreenTiming = null;
    target.mScreenPlay = null;
    target.mScreenUpdate = null;
    target.mScreenFormat = null;
    target.mScreenShutdown = null;
    target.mScreenRestart = null;
    target.mScreenDelete = null;
    target.update_layout = null;
    target.restart_layout = null;
    target.chang_ret_layout = null;
    target.screen_ratio_layout = null;
  }
}
