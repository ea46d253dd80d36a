/*
 * Adapts a GetScreenVersion provider into a Factory<UseCase>. Each get() asks the provider for an
 * instance, passes it through the module's wrap method and returns the result, throwing if it is
 * null. The class keeps no cache, so whether instances are reused depends on the provider.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.screens.GetScreenVersion;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns the provider's GetScreenVersion, typed as UseCase by module.wrapScreenVersion.
 */
public final class ScreenModule_ProvideScreenVersionUseCaseFactory implements Factory<UseCase> {
  private final ScreenModule module;

  private final Provider<GetScreenVersion> screenVersionProvider;

  public ScreenModule_ProvideScreenVersionUseCaseFactory(
      ScreenModule module, Provider<GetScreenVersion> screenVersionProvider) {
    // These checks run only when assertions are enabled; otherwise a null argument is stored and
    // fails later, inside get().
    assert module != null;
    this.module = module;
    assert screenVersionProvider != null;
    this.screenVersionProvider = screenVersionProvider;
  }

  @Override
  public UseCase get() {
    UseCase useCase = module.wrapScreenVersion(screenVersionProvider.get());
    // The wrap returns its input, so this rejects a null provider result.
    if (useCase == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return useCase;
  }

  public static Factory<UseCase> create(
      ScreenModule module, Provider<GetScreenVersion> screenVersionProvider) {
    return new ScreenModule_ProvideScreenVersionUseCaseFactory(module, screenVersionProvider);
  }
}
