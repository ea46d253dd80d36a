/*
 * Dagger factory that creates a GetVersion use case from a UserRepository, a ThreadExecutor and a
 * PostExecutionThread, each taken from its own provider. get() resolves the three providers and
 * calls ScreenModule.createGetVersion, which constructs a new GetVersion. Every call therefore
 * returns a fresh use case, even if the providers hand back shared dependencies.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenModule_ProvideNewVersionUseCaseFactory implements Factory<UseCase> {
  private final ScreenModule module;

  /**
   * Source of the UserRepository; GetVersion here is built from the user repository, not the
   * screen repository.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ScreenModule_ProvideNewVersionUseCaseFactory(
      ScreenModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    assert module != null;
    this.module = module;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UseCase get() {
    // Providers are resolved left to right in createGetVersion's parameter order (repository,
    // executor, post-execution thread). That method passes them to GetVersion as executor,
    // post-execution thread, repository.
    UseCase useCase =
        module.createGetVersion(
            userRepositoryProvider.get(),
            executorProvider.get(),
            postExecutionThreadProvider.get());
    if (useCase == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return useCase;
  }

  public static Factory<UseCase> create(
      ScreenModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ScreenModule_ProvideNewVersionUseCaseFactory(
        module, userRepositoryProvider, executorProvider, postExecutionThreadProvider);
  }
}
