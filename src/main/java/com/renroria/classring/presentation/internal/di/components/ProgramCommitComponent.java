/*
 * Lists the activities and fragments that receive their dependencies through this component, one
 * inject overload per target class. Java picks the overload from the argument's compile-time type,
 * so each target must be passed as its own declared class.
 */
package com.renroria.classring.presentation.internal.di.components;

import com.renroria.classring.presentation.view.activity.me.SendStatusActivity;
import com.renroria.classring.presentation.view.activity.programs.ScreenSelectedActivity;
import com.renroria.classring.presentation.view.activity.programs.WebActivity2;
import com.renroria.classring.presentation.view.activity.screens.TestProgramListActivity;
import com.renroria.classring.presentation.view.fragment.news.NewsFragment;
import com.renroria.classring.presentation.view.fragment.programs.ProgramItemFragment;
import com.renroria.classring.presentation.view.fragment.programs.ProgramNewsItemFragment;

/**
 * A component for making, sending and listing programs and notices (dependency:
 * ApplicationComponent; modules: ActivityModule, ProgramCommitModule).
 */
public interface ProgramCommitComponent {
  /**
   * Call this before the activity reads any injected member, because until then those fields hold
   * their default values.
   */
  void inject(ScreenSelectedActivity screenSelectedActivity);

  void inject(WebActivity2 webActivity2);

  void inject(SendStatusActivity sendStatusActivity);

  void inject(TestProgramListActivity testProgramListActivity);

  void inject(ProgramItemFragment programItemFragment);

  void inject(ProgramNewsItemFragment programNewsItemFragment);

  void inject(NewsFragment newsFragment);
}
