/*
 * Dagger factory for GetDelClassCircleProgram. Four providers and a members injector are fixed at
 * construction. Each get() resolves the three dependency providers in order, constructs the use
 * case and then runs the members injector on it. Because every call returns a new object, argument
 * state set on one instance never leaks into another.
 */
package com.renroria.classring.domain.interactor.classcircle;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.repository.repository.CircleClassRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDelClassCircleProgram_Factory implements Factory<GetDelClassCircleProgram> {
  private final MembersInjector<GetDelClassCircleProgram> membersInjector;
  private final Provider<ThreadExecutor> executorProvider;
  private final Provider<PostExecutionThread> threadProvider;
  private final Provider<CircleClassRepository> repositoryProvider;

  public GetDelClassCircleProgram_Factory(
      MembersInjector<GetDelClassCircleProgram> membersInjector,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<CircleClassRepository> repositoryProvider) {
    // The asserts reject null providers only when assertions are enabled with -ea; otherwise nulls
    // are accepted here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert threadProvider != null;
    this.threadProvider = threadProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetDelClassCircleProgram get() {
    GetDelClassCircleProgram instance =
        new GetDelClassCircleProgram(
            executorProvider.get(), threadProvider.get(), repositoryProvider.get());
    // Injection runs after the constructor returns, so the members it sets are present on the
    // object before it is handed back.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetDelClassCircleProgram> create(
      MembersInjector<GetDelClassCircleProgram> membersInjector,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<CircleClassRepository> repositoryProvider) {
    return new GetDelClassCircleProgram_Factory(
        membersInjector, executorProvider, threadProvider, repositoryProvider);
  }
}
