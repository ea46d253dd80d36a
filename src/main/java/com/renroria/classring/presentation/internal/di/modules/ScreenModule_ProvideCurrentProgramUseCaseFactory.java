/*
 * Dagger factory that exposes a GetCurrentProgram as a UseCase: get() fetches one from the
 * provider and routes it through ScreenModule.wrapCurrentProgram, which returns it as is.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.programs.GetCurrentProgram;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenModule_ProvideCurrentProgramUseCaseFactory implements Factory<UseCase> {
  private final ScreenModule module;

  /**
   * Stored unresolved; its get() is called each time this factory's get() runs.
   */
  private final Provider<GetCurrentProgram> currentProgramProvider;

  public ScreenModule_ProvideCurrentProgramUseCaseFactory(
      ScreenModule module, Provider<GetCurrentProgram> currentProgramProvider) {
    assert module != null;
    this.module = module;
    assert currentProgramProvider != null;
    this.currentProgramProvider = currentProgramProvider;
  }

  @Override
  public UseCase get() {
    UseCase useCase = module.wrapCurrentProgram(currentProgramProvider.get());
    // Reached only if the provider yields null, since wrapCurrentProgram returns its argument
    // unchanged.
    if (useCase == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return useCase;
  }

  public static Factory<UseCase> create(
      ScreenModule module, Provider<GetCurrentProgram> currentProgramProvider) {
    return new ScreenModule_ProvideCurrentProgramUseCaseFactory(module, currentProgramProvider);
  }
}
