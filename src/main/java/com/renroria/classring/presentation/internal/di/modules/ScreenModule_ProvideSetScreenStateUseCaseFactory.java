/*
 * Turns a Provider of GetSetScreenState into a Factory<UseCase>. get() fetches from the provider,
 * routes the object through wrapSetScreenState on the stored module, and throws if the result is
 * null. The class holds no state besides its two final fields, so repeated calls are independent.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.screens.GetSetScreenState;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns the provider's GetSetScreenState, typed as UseCase by module.wrapSetScreenState.
 */
public final class ScreenModule_ProvideSetScreenStateUseCaseFactory implements Factory<UseCase> {
  private final ScreenModule module;

  private final Provider<GetSetScreenState> screenStateProvider;

  public ScreenModule_ProvideSetScreenStateUseCaseFactory(
      ScreenModule module, Provider<GetSetScreenState> screenStateProvider) {
    // With assertions disabled these lines do nothing, which leaves a null module or provider to
    // raise NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert screenStateProvider != null;
    this.screenStateProvider = screenStateProvider;
  }

  @Override
  public UseCase get() {
    UseCase useCase = module.wrapSetScreenState(screenStateProvider.get());
    // The wrap returns its input, so this rejects a null provider result.
    if (useCase == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return useCase;
  }

  public static Factory<UseCase> create(
      ScreenModule module, Provider<GetSetScreenState> screenStateProvider) {
    return new ScreenModule_ProvideSetScreenStateUseCaseFactory(module, screenStateProvider);
  }
}
