/*
 * Dagger factory exposing GetSetScreenName as a UseCase through ScreenModule.wrapSetScreenName,
 * which returns its argument. The provider is consulted again on each get(), with no caching in
 * this class.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.screens.GetSetScreenName;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenModule_ProvideScreenNameUseCaseFactory implements Factory<UseCase> {
  private final ScreenModule module;

  /**
   * Queried lazily in get(), never in the constructor.
   */
  private final Provider<GetSetScreenName> screenNameProvider;

  public ScreenModule_ProvideScreenNameUseCaseFactory(
      ScreenModule module, Provider<GetSetScreenName> screenNameProvider) {
    // Verified only with assertions enabled.
    assert module != null;
    this.module = module;
    assert screenNameProvider != null;
    this.screenNameProvider = screenNameProvider;
  }

  @Override
  public UseCase get() {
    UseCase useCase = module.wrapSetScreenName(screenNameProvider.get());
    // Fires only when the provider yields null, given the identity wrap.
    if (useCase == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return useCase;
  }

  public static Factory<UseCase> create(
      ScreenModule module, Provider<GetSetScreenName> screenNameProvider) {
    return new ScreenModule_ProvideScreenNameUseCaseFactory(module, screenNameProvider);
  }
}
