/*
 * Dagger factory that gives out the GetScreenClean from its provider as a UseCase via
 * ScreenModule.wrapScreenClean, which hands back the same reference unchanged. Nothing is cached,
 * so each get() asks the provider again.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.screens.GetScreenClean;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenModule_ProvideCleanScreenUseCaseFactory implements Factory<UseCase> {
  private final ScreenModule module;

  private final Provider<GetScreenClean> cleanScreenProvider;

  public ScreenModule_ProvideCleanScreenUseCaseFactory(
      ScreenModule module, Provider<GetScreenClean> cleanScreenProvider) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert cleanScreenProvider != null;
    this.cleanScreenProvider = cleanScreenProvider;
  }

  @Override
  public UseCase get() {
    UseCase useCase = module.wrapScreenClean(cleanScreenProvider.get());
    // wrapScreenClean passes its argument through, so a null here means the provider returned
    // null.
    if (useCase == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return useCase;
  }

  public static Factory<UseCase> create(
      ScreenModule module, Provider<GetScreenClean> cleanScreenProvider) {
    return new ScreenModule_ProvideCleanScreenUseCaseFactory(module, cleanScreenProvider);
  }
}
