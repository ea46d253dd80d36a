/*
 * Builds GetDeleteProcess objects for Dagger. get() takes a repository, a ThreadExecutor and a
 * PostExecutionThread from its three Providers, passes them to the constructor, and then lets the
 * MembersInjector fill the injectable members of the new object. Each get() call constructs a new
 * GetDeleteProcess, and nothing is cached here. The static create method does the same as calling
 * the constructor.
 */
package com.renroria.classring.domain.interactor.me;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.repository.repository.ProgramCommitRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDeleteProcess_Factory implements Factory<GetDeleteProcess> {
  private final MembersInjector<GetDeleteProcess> membersInjector;

  private final Provider<ProgramCommitRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetDeleteProcess_Factory(
      MembersInjector<GetDeleteProcess> membersInjector,
      Provider<ProgramCommitRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These asserts reject null dependencies only when the JVM runs with assertions enabled;
    // otherwise a null is stored and fails later inside get().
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
  public GetDeleteProcess get() {
    GetDeleteProcess instance =
        new GetDeleteProcess(
            repositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get());
    // Member injection runs only after the constructor has finished, on the fully built object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetDeleteProcess> create(
      MembersInjector<GetDeleteProcess> membersInjector,
      Provider<ProgramCommitRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetDeleteProcess_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
