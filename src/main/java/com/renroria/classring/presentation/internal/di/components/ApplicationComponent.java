package com.renroria.classring.presentation.internal.di.components;

import android.content.Context;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.repository.ProgramRepository;
import com.renroria.classring.domain.repository.repository.CircleClassRepository;
import com.renroria.classring.domain.repository.repository.ProgramCommitRepository;
import com.renroria.classring.domain.repository.repository.ScreenRepository;
import com.renroria.classring.domain.repository.repository.TemplateRepository;
import com.renroria.classring.domain.repository.repository.UserRepository;

/**
 * A component whose lifetime is the life of the application (module: ApplicationModule).
 * The executors and the repositories it hands out are one instance each for the whole app.
 */
public interface ApplicationComponent {
  //Exposed to sub-graphs.
  Context context();

  ThreadExecutor threadExecutor();

  PostExecutionThread postExecutionThread();

  ProgramRepository programRepository();

  ScreenRepository screenRepository();

  ProgramCommitRepository programCommitRepository();

  CircleClassRepository circleClassRepository();

  TemplateRepository templateRepository();

  UserRepository userRepository();
}
