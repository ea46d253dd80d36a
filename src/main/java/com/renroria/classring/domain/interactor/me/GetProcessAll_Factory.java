/*
 * Supplies GetProcessAll instances to Dagger. Each get() call asks the repository, ThreadExecutor
 * and PostExecutionThread Providers for a value, constructs a new GetProcessAll with them in that
 * order, and then hands it to the MembersInjector before returning it. The static create returns
 * the same thing as calling the constructor directly.
 */
package com.renroria.classring.domain.interactor.me;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.repository.repository.ProgramCommitRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProcessAll_Factory implements Factory<GetProcessAll> {
  private final MembersInjector<GetProcessAll> membersInjector;

  private final Provider<ProgramCommitRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetProcessAll_Factory(
      MembersInjector<GetProcessAll> membersInjector,
      Provider<ProgramCommitRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The null checks are Java asserts, active only with assertions enabled; without them a null
    // Provider is kept, and get() throws NullPointerException on first use.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetProcessAll get() {
    GetProcessAll instance =
        new GetProcessAll(
            repositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get());
    // Injection happens after construction, so members set here are not available inside the
    // GetProcessAll constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetProcessAll> create(
      MembersInjector<GetProcessAll> membersInjector,
      Provider<ProgramCommitRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetProcessAll_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
