/*
 * Builds GetScreenRestart objects for Dagger. get() takes a repository, a thread executor and a
 * post-execution thread from the three providers and passes them to the constructor. It then hands
 * the new object to the members injector before returning it. Nothing is cached, so every get()
 * call makes a separate instance and asks each provider again.
 */
package com.renroria.classring.domain.interactor.screens;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetScreenRestart_Factory implements Factory<GetScreenRestart> {
  private final MembersInjector<GetScreenRestart> membersInjector;

  private final Provider<ScreenRepository> screenRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetScreenRestart_Factory(
      MembersInjector<GetScreenRestart> membersInjector,
      Provider<ScreenRepository> screenRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These null checks run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored as is and throws a NullPointerException on the first get().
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
  public GetScreenRestart get() {
    GetScreenRestart instance = new GetScreenRestart(screenRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Member injection runs after the constructor, so injected fields are set on the fully built
    // object before the caller receives it.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut that gives the same object as the constructor, typed as the Factory interface.
   */
  public static Factory<GetScreenRestart> create(
      MembersInjector<GetScreenRestart> membersInjector,
      Provider<ScreenRepository> screenRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetScreenRestart_Factory(membersInjector, screenRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
