/*
 * Dagger factory that hands out the provider's GetAddScreen as a UseCase through
 * ScreenModule.wrapAddScreen, which returns the same reference. Every get() repeats the lookup.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.screens.GetAddScreen;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenModule_ProvideGetAddScreenUseCaseFactory implements Factory<UseCase> {
  private final ScreenModule module;

  private final Provider<GetAddScreen> addScreenProvider;

  public ScreenModule_ProvideGetAddScreenUseCaseFactory(
      ScreenModule module, Provider<GetAddScreen> addScreenProvider) {
    // Enforced only when the JVM runs with assertions on.
    assert module != null;
    this.module = module;
    assert addScreenProvider != null;
    this.addScreenProvider = addScreenProvider;
  }

  @Override
  public UseCase get() {
    UseCase useCase = module.wrapAddScreen(addScreenProvider.get());
    // Only a null from the provider can reach this branch, because wrapAddScreen passes its
    // argument through.
    if (useCase == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return useCase;
  }

  public static Factory<UseCase> create(
      ScreenModule module, Provider<GetAddScreen> addScreenProvider) {
    return new ScreenModule_ProvideGetAddScreenUseCaseFactory(module, addScreenProvider);
  }
}
