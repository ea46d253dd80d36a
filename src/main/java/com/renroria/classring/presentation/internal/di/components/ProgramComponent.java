package com.renroria.classring.presentation.internal.di.components;

import com.renroria.classring.presentation.view.fragment.programs.EditVideoListActivityFragment;

/**
 * A component for the video list (dependency: ApplicationComponent; modules: ActivityModule,
 * ProgramModule).
 */
public interface ProgramComponent {
  void inject(EditVideoListActivityFragment editVideoListActivityFragment);
}
