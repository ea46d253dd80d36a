/*
 * Provides GetSetScreenName objects to Dagger. get() pulls a repository, a thread executor and a
 * post-execution thread from its providers and passes them to the protected constructor, which
 * this class can reach because it is in the same package. Member injection then finishes the
 * object. Every call produces a new use case.
 */
package com.renroria.classring.domain.interactor.screens;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSetScreenName_Factory implements Factory<GetSetScreenName> {
  private final MembersInjector<GetSetScreenName> membersInjector;

  private final Provider<ScreenRepository> screenRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetSetScreenName_Factory(
      MembersInjector<GetSetScreenName> membersInjector,
      Provider<ScreenRepository> screenRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Runs only with assertions on; without them a null provider is stored and fails at its first
    // get() call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert screenRepositoryProvider != null;
    this.screenRepositoryProvider = screenRepositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetSetScreenName get() {
    // The argument order must match the constructor: repository first, then the two thread
    // objects.
    GetSetScreenName instance = new GetSetScreenName(screenRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Done after construction so that injected members are set before the instance is returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that does what the constructor does, returning the Factory type.
   */
  public static Factory<GetSetScreenName> create(
      MembersInjector<GetSetScreenName> membersInjector,
      Provider<ScreenRepository> screenRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetSetScreenName_Factory(membersInjector, screenRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
