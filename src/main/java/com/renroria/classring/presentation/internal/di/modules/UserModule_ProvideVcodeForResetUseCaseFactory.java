/*
 * Supplies the use case for the reset verification code step. Construction keeps the module and
 * the providers of the user repository, the thread executor and the post-execution thread; get
 * resolves all three anew and passes them to createGetVcodeForReset in that order.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * get() calls module.createGetVcodeForReset, so each call yields a fresh GetVcodeForReset built from the user
 * repository and both executors.
 */
public final class UserModule_ProvideVcodeForResetUseCaseFactory implements Factory<UseCase> {
  private final UserModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UserModule_ProvideVcodeForResetUseCaseFactory(
      UserModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Each assert guards one stored reference, but only when assertions are enabled; with them off
    // a null is accepted here.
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
    // Provider results are fetched per call, so the factory itself holds no use case and every get
    // returns a fresh one.
    UseCase useCase =
        module.createGetVcodeForReset(
            userRepositoryProvider.get(),
            executorProvider.get(),
            postExecutionThreadProvider.get());
    // createGetVcodeForReset returns a new object every time, so this null check cannot fire with
    // the shown module.
    if (useCase == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return useCase;
  }

  /**
   * Builds the same factory as the constructor; callers may use either.
   */
  public static Factory<UseCase> create(
      UserModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UserModule_ProvideVcodeForResetUseCaseFactory(
        module, userRepositoryProvider, executorProvider, postExecutionThreadProvider);
  }
}
