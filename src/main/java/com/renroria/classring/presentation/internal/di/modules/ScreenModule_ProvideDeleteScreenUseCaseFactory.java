/*
 * Dagger factory that supplies GetScreenDelete as a UseCase by passing the provider's instance
 * through ScreenModule.wrapScreenDelete, an identity method, on every get().
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.screens.GetScreenDelete;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenModule_ProvideDeleteScreenUseCaseFactory implements Factory<UseCase> {
  private final ScreenModule module;

  private final Provider<GetScreenDelete> deleteScreenProvider;

  public ScreenModule_ProvideDeleteScreenUseCaseFactory(
      ScreenModule module, Provider<GetScreenDelete> deleteScreenProvider) {
    assert module != null;
    this.module = module;
    assert deleteScreenProvider != null;
    this.deleteScreenProvider = deleteScreenProvider;
  }

  @Override
  public UseCase get() {
    // The provider is asked anew on each call; that provider decides whether it returns a new or a
    // shared GetScreenDelete.
    UseCase useCase = module.wrapScreenDelete(deleteScreenProvider.get());
    if (useCase == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return useCase;
  }

  public static Factory<UseCase> create(
      ScreenModule module, Provider<GetScreenDelete> deleteScreenProvider) {
    // Forwards to the constructor, so both arguments must be non-null.
    return new ScreenModule_ProvideDeleteScreenUseCaseFactory(module, deleteScreenProvider);
  }
}
