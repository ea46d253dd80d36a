/*
 * Dagger factory supplying GetScreenList as a UseCase: each get() takes an instance from the
 * provider and passes it to ScreenModule.wrapScreenList, which returns it unchanged.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.screens.GetScreenList;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenModule_ProvideGetScreenListUseCaseFactory implements Factory<UseCase> {
  private final ScreenModule module;

  /**
   * Held unresolved and queried on every get() call of this factory.
   */
  private final Provider<GetScreenList> screenListProvider;

  public ScreenModule_ProvideGetScreenListUseCaseFactory(
      ScreenModule module, Provider<GetScreenList> screenListProvider) {
    assert module != null;
    this.module = module;
    assert screenListProvider != null;
    this.screenListProvider = screenListProvider;
  }

  @Override
  public UseCase get() {
    UseCase useCase = module.wrapScreenList(screenListProvider.get());
    // Keeps null away from injection sites; with the identity wrap, this fires only if the
    // provider returned null.
    if (useCase == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return useCase;
  }

  public static Factory<UseCase> create(
      ScreenModule module, Provider<GetScreenList> screenListProvider) {
    return new ScreenModule_ProvideGetScreenListUseCaseFactory(module, screenListProvider);
  }
}
