package com.renroria.classring.presentation.internal.di.components;

import com.renroria.classring.presentation.view.fragment.programs.ProgramFragment;

/**
 * A component for the template store (dependency: ApplicationComponent; modules: ActivityModule,
 * TemplateModule).
 */
public interface TemplateComponent {
  void inject(ProgramFragment programFragment);
}
