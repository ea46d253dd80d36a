/*
 * Dagger factory for GetdelPublishClassCircleMobile. Its constructor stores a members injector and
 * three providers. Every get() resolves an executor, a post-execution thread and a repository,
 * constructs a new use case from them and runs members injection on it before returning. How long
 * the resolved dependencies live is up to the providers supplied, not this class.
 */
package com.renroria.classring.domain.interactor.classcircle;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.repository.repository.CircleClassRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetdelPublishClassCircleMobile_Factory implements Factory<GetdelPublishClassCircleMobile> {
  private final MembersInjector<GetdelPublishClassCircleMobile> membersInjector;
  private final Provider<ThreadExecutor> executorProvider;
  private final Provider<PostExecutionThread> threadProvider;
  private final Provider<CircleClassRepository> repositoryProvider;

  public GetdelPublishClassCircleMobile_Factory(
      MembersInjector<GetdelPublishClassCircleMobile> membersInjector,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<CircleClassRepository> repositoryProvider) {
    // These checks run only with assertions enabled; without them a null provider is accepted and
    // fails at its first use in get().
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
  public GetdelPublishClassCircleMobile get() {
    GetdelPublishClassCircleMobile instance =
        new GetdelPublishClassCircleMobile(
            executorProvider.get(), threadProvider.get(), repositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Returns the factory through its Factory interface after forwarding the four arguments
   * unchanged.
   */
  public static Factory<GetdelPublishClassCircleMobile> create(
      MembersInjector<GetdelPublishClassCircleMobile> membersInjector,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<CircleClassRepository> repositoryProvider) {
    return new GetdelPublishClassCircleMobile_Factory(
        membersInjector, executorProvider, threadProvider, repositoryProvider);
  }
}
