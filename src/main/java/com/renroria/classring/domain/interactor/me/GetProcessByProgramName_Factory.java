/*
 * Creates GetProcessByProgramName objects for Dagger's object graph. get() calls each of the three
 * Providers once per call, builds a new instance with the repository, thread executor and
 * post-execution thread in constructor order, then applies the MembersInjector and returns the
 * result. No instance is shared between calls, and create is a static way to build the factory
 * from the same four arguments.
 */
package com.renroria.classring.domain.interactor.me;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.repository.repository.ProgramCommitRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProcessByProgramName_Factory implements Factory<GetProcessByProgramName> {
  private final MembersInjector<GetProcessByProgramName> membersInjector;

  private final Provider<ProgramCommitRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetProcessByProgramName_Factory(
      MembersInjector<GetProcessByProgramName> membersInjector,
      Provider<ProgramCommitRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Each assert runs only with assertions enabled, so in other runs a null argument is accepted
    // here and only fails in get().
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
  public GetProcessByProgramName get() {
    // The providers are called in argument order, left to right, once each per get() call.
    GetProcessByProgramName instance =
        new GetProcessByProgramName(
            repositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Returns the factory typed as its interface, Factory<GetProcessByProgramName>.
   */
  public static Factory<GetProcessByProgramName> create(
      MembersInjector<GetProcessByProgramName> membersInjector,
      Provider<ProgramCommitRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetProcessByProgramName_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
