/*
 * Dagger factory turning the provider's GetSetScreenRet into a UseCase via
 * ScreenModule.wrapSetScreenRet, which hands back the same reference. Each get() fetches from the
 * provider again.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.screens.GetSetScreenRet;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenModule_ProvideScreenRetUseCaseFactory implements Factory<UseCase> {
  private final ScreenModule module;

  /**
   * Resolved on each get() of this factory.
   */
  private final Provider<GetSetScreenRet> screenRetProvider;

  public ScreenModule_ProvideScreenRetUseCaseFactory(
      ScreenModule module, Provider<GetSetScreenRet> screenRetProvider) {
    // Asserts apply only when assertions are enabled at runtime.
    assert module != null;
    this.module = module;
    assert screenRetProvider != null;
    this.screenRetProvider = screenRetProvider;
  }

  @Override
  public UseCase get() {
    UseCase useCase = module.wrapSetScreenRet(screenRetProvider.get());
    // With the pass-through wrap, a null result can only come from the provider.
    if (useCase == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return useCase;
  }

  public static Factory<UseCase> create(
      ScreenModule module, Provider<GetSetScreenRet> screenRetProvider) {
    return new ScreenModule_ProvideScreenRetUseCaseFactory(module, screenRetProvider);
  }
}
