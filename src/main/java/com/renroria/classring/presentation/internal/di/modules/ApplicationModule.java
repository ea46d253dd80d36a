/*
 * Maps concrete objects onto the interfaces other code asks for: the application as Context,
 * UIThread as PostExecutionThread, JobExecutor as ThreadExecutor, and each data repository as its
 * domain repository interface. Every method returns its argument unchanged, so the matching
 * factory classes in this package build the concrete object through a Provider and pass it in.
 * Whether one instance is shared or a new one is made per request depends on that Provider, not on
 * this class.
 */
package com.renroria.classring.presentation.internal.di.modules;

import android.content.Context;

import com.renroria.classring.data.executor.JobExecutor;
import com.renroria.classring.data.repository.ProgramDataRepository;
import com.renroria.classring.data.repository.repository.CircleClassDataRepository;
import com.renroria.classring.data.repository.repository.ProgramCommitDataRepository;
import com.renroria.classring.data.repository.repository.ScreenDataRepository;
import com.renroria.classring.data.repository.repository.TemplateDataRepository;
import com.renroria.classring.data.repository.repository.UserDataRepository;
import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.repository.ProgramRepository;
import com.renroria.classring.domain.repository.repository.CircleClassRepository;
import com.renroria.classring.domain.repository.repository.ProgramCommitRepository;
import com.renroria.classring.domain.repository.repository.ScreenRepository;
import com.renroria.classring.domain.repository.repository.TemplateRepository;
import com.renroria.classring.domain.repository.repository.UserRepository;
import com.renroria.classring.presentation.AndroidApplication;
import com.renroria.classring.presentation.UIThread;

/**
 * Module which provides the application context, the executors and the repositories.
 */
public class ApplicationModule {
  /**
   * Held for the module's whole lifetime and handed out as the Context, so the module keeps a
   * strong reference to the application.
   */
  private final AndroidApplication application;

  public ApplicationModule(AndroidApplication application) {
    this.application = application;
  }

  /**
   * Returns the application object itself, so anything asking for a Context gets the
   * application-wide one rather than an activity.
   */
  Context provideContext() {
    return this.application;
  }

  /**
   * Pure upcast: to back PostExecutionThread or ThreadExecutor with another implementation, the
   * parameter type here and the Provider type in the matching factory must change together.
   */
  PostExecutionThread providePostExecutionThread(UIThread uiThread) {
    return uiThread;
  }

  ThreadExecutor provideThreadExecutor(JobExecutor jobExecutor) {
    return jobExecutor;
  }

  /**
   * Each repository method is only a widening from the data-layer class to its domain interface,
   * which keeps domain code free of data-layer types.
   */
  ProgramRepository provideProgramRepository(ProgramDataRepository programDataRepository) {
    return programDataRepository;
  }


  CircleClassRepository provideCircleClassRepository(CircleClassDataRepository circleClassDataRepository) {
    return circleClassDataRepository;
  }


  ProgramCommitRepository provideProgramCommitRepository(ProgramCommitDataRepository programCommitDataRepository) {
    return programCommitDataRepository;
  }

  ScreenRepository provideScreenRepository(ScreenDataRepository screenDataRepository) {
    return screenDataRepository;
  }

  TemplateRepository provideTemplateRepository(TemplateDataRepository templateDataRepository) {
    return templateDataRepository;
  }

  UserRepository provideUserRepository(UserDataRepository userDataRepository) {
    return userDataRepository;
  }
}
