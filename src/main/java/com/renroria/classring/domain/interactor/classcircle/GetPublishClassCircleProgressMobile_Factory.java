/*
 * Dagger factory for GetPublishClassCircleProgressMobile. It stores a members injector and three
 * providers. On each get() it asks the providers for an executor, a post-execution thread and a
 * repository, builds a new use case from them and finishes it with members injection. Scope and
 * sharing of the three dependencies are decided by the providers passed in, not here.
 */
package com.renroria.classring.domain.interactor.classcircle;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.repository.repository.CircleClassRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPublishClassCircleProgressMobile_Factory implements Factory<GetPublishClassCircleProgressMobile> {
  private final MembersInjector<GetPublishClassCircleProgressMobile> membersInjector;
  private final Provider<ThreadExecutor> executorProvider;
  private final Provider<PostExecutionThread> threadProvider;
  private final Provider<CircleClassRepository> repositoryProvider;

  public GetPublishClassCircleProgressMobile_Factory(
      MembersInjector<GetPublishClassCircleProgressMobile> membersInjector,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<CircleClassRepository> repositoryProvider) {
    // Each assert is checked only when assertions are enabled at runtime; with them off, null
    // providers are accepted and fail later in get().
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
  public GetPublishClassCircleProgressMobile get() {
    GetPublishClassCircleProgressMobile instance =
        new GetPublishClassCircleProgressMobile(
            executorProvider.get(), threadProvider.get(), repositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Convenience creator that returns the factory as its Factory interface; it adds nothing beyond
   * calling the constructor.
   */
  public static Factory<GetPublishClassCircleProgressMobile> create(
      MembersInjector<GetPublishClassCircleProgressMobile> membersInjector,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<CircleClassRepository> repositoryProvider) {
    return new GetPublishClassCircleProgressMobile_Factory(
        membersInjector, executorProvider, threadProvider, repositoryProvider);
  }
}
