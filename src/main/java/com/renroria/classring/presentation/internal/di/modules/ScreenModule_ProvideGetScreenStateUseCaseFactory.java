/*
 * Dagger factory that builds a GetScreenState use case from three providers: a ScreenRepository, a
 * ThreadExecutor and a PostExecutionThread. Each get() resolves all three and calls
 * ScreenModule.createGetScreenState, which constructs a new GetScreenState. Unlike the wrap-based
 * factories, every call therefore yields a distinct use case object.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenModule_ProvideGetScreenStateUseCaseFactory implements Factory<UseCase> {
  private final ScreenModule module;

  private final Provider<ScreenRepository> screenRepositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ScreenModule_ProvideGetScreenStateUseCaseFactory(
      ScreenModule module,
      Provider<ScreenRepository> screenRepositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Each assert runs only with assertions enabled.
    assert module != null;
    this.module = module;
    assert screenRepositoryProvider != null;
    this.screenRepositoryProvider = screenRepositoryProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UseCase get() {
    // Arguments follow createGetScreenState's order (repository, executor, post-execution thread).
    // That method reorders them to executor, post-execution thread, repository for the
    // GetScreenState constructor, so keep the two signatures in step when changing either.
    UseCase useCase =
        module.createGetScreenState(
            screenRepositoryProvider.get(),
            executorProvider.get(),
            postExecutionThreadProvider.get());
    if (useCase == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return useCase;
  }

  /**
   * Takes the providers in the same order as the constructor.
   */
  public static Factory<UseCase> create(
      ScreenModule module,
      Provider<ScreenRepository> screenRepositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ScreenModule_ProvideGetScreenStateUseCaseFactory(
        module, screenRepositoryProvider, executorProvider, postExecutionThreadProvider);
  }
}
