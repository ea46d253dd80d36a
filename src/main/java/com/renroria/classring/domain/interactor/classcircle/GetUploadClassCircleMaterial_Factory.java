/*
 * Dagger factory for GetUploadClassCircleMaterial. It holds a members injector and three
 * dependency providers, and resolves the executor, the post-execution thread and the repository on
 * every get(). It builds a new use case with them and injects its members before returning it.
 * Nothing is cached, so two get() calls yield two independent instances, each needing its own
 * setArguments.
 */
package com.renroria.classring.domain.interactor.classcircle;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.repository.repository.CircleClassRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUploadClassCircleMaterial_Factory implements Factory<GetUploadClassCircleMaterial> {
  private final MembersInjector<GetUploadClassCircleMaterial> membersInjector;
  private final Provider<ThreadExecutor> executorProvider;
  private final Provider<PostExecutionThread> threadProvider;
  private final Provider<CircleClassRepository> repositoryProvider;

  public GetUploadClassCircleMaterial_Factory(
      MembersInjector<GetUploadClassCircleMaterial> membersInjector,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<CircleClassRepository> repositoryProvider) {
    // Null checks apply only with assertions enabled; otherwise a null is kept and later raises a
    // NullPointerException in get().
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
  public GetUploadClassCircleMaterial get() {
    GetUploadClassCircleMaterial instance =
        new GetUploadClassCircleMaterial(
            executorProvider.get(), threadProvider.get(), repositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creator that returns a new factory built from the same four arguments the constructor
   * takes.
   */
  public static Factory<GetUploadClassCircleMaterial> create(
      MembersInjector<GetUploadClassCircleMaterial> membersInjector,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<CircleClassRepository> repositoryProvider) {
    return new GetUploadClassCircleMaterial_Factory(
        membersInjector, executorProvider, threadProvider, repositoryProvider);
  }
}
