/*
 * Declares the injection points for the screen-related activities and the screen fragment, one
 * overload per target class. Callers pass an object to have its injected members filled, and the
 * argument's compile-time type fixes which overload runs.
 */
package com.renroria.classring.presentation.internal.di.components;

import com.renroria.classring.presentation.view.activity.programs.NewScreenSelectedActivity;
import com.renroria.classring.presentation.view.activity.MainActivity;
import com.renroria.classring.presentation.view.activity.screens.ActivityScreenName;
import com.renroria.classring.presentation.view.activity.screens.AddNewsActivity;
import com.renroria.classring.presentation.view.activity.screens.ScreenNameModifyActivity;
import com.renroria.classring.presentation.view.activity.screens.ScreenSettingActivity;
import com.renroria.classring.presentation.view.fragment.screens.ScreenFragment;

/**
 * A component for the screen pages (dependency: ApplicationComponent; modules: ActivityModule,
 * ScreenModule).
 */
public interface ScreenComponent {
  void inject(MainActivity mainActivity);

  void inject(AddNewsActivity addNewsActivity);

  void inject(ScreenSettingActivity screenSettingActivity);

  void inject(ScreenNameModifyActivity screenNameModifyActivity);

  void inject(ActivityScreenName activityScreenName);

  void inject(NewScreenSelectedActivity newScreenSelectedActivity);

  /**
   * This is the only fragment target here, so it draws on the same bindings as the activities
   * above.
   */
  void inject(ScreenFragment screenFragment);
}
