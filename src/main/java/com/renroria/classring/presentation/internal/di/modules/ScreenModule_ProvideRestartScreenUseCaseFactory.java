/*
 * Dagger factory that provides GetScreenRestart as a UseCase. It obtains the instance from its
 * provider on every get() and passes it through ScreenModule.wrapScreenRestart, which returns the
 * same object.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.screens.GetScreenRestart;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenModule_ProvideRestartScreenUseCaseFactory implements Factory<UseCase> {
  private final ScreenModule module;

  private final Provider<GetScreenRestart> restartScreenProvider;

  public ScreenModule_ProvideRestartScreenUseCaseFactory(
      ScreenModule module, Provider<GetScreenRestart> restartScreenProvider) {
    assert module != null;
    this.module = module;
    assert restartScreenProvider != null;
    this.restartScreenProvider = restartScreenProvider;
  }

  @Override
  public UseCase get() {
    UseCase useCase = module.wrapScreenRestart(restartScreenProvider.get());
    // Since the wrap is an identity, only a null from the provider triggers this exception.
    if (useCase == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return useCase;
  }

  public static Factory<UseCase> create(
      ScreenModule module, Provider<GetScreenRestart> restartScreenProvider) {
    // Same non-null requirements as the constructor, which it calls directly.
    return new ScreenModule_ProvideRestartScreenUseCaseFactory(module, restartScreenProvider);
  }
}
