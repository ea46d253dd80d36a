/*
 * Provides a UseCase backed by GetScreenShoutDown. get() asks the stored provider for an instance
 * each time, runs it through the module's wrapScreenShoutDown, and refuses a null outcome by
 * throwing NullPointerException. No result is kept between calls.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.screens.GetScreenShoutDown;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns the provider's GetScreenShoutDown, typed as UseCase by module.wrapScreenShoutDown.
 */
public final class ScreenModule_ProvideShutDownScreenUseCaseFactory implements Factory<UseCase> {
  private final ScreenModule module;

  private final Provider<GetScreenShoutDown> shutDownScreenProvider;

  public ScreenModule_ProvideShutDownScreenUseCaseFactory(
      ScreenModule module, Provider<GetScreenShoutDown> shutDownScreenProvider) {
    // These asserts are skipped unless assertions are on, so a null here shows up as a
    // NullPointerException when get() first runs.
    assert module != null;
    this.module = module;
    assert shutDownScreenProvider != null;
    this.shutDownScreenProvider = shutDownScreenProvider;
  }

  @Override
  public UseCase get() {
    UseCase useCase = module.wrapScreenShoutDown(shutDownScreenProvider.get());
    // The wrap returns its input, so this rejects a null provider result.
    if (useCase == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return useCase;
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<UseCase> create(
      ScreenModule module, Provider<GetScreenShoutDown> shutDownScreenProvider) {
    return new ScreenModule_ProvideShutDownScreenUseCaseFactory(module, shutDownScreenProvider);
  }
}
