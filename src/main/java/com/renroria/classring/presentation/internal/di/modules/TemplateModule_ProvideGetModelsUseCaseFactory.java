/*
 * Adapts TemplateModule.provideGetModelsUseCase to the Factory<UseCase> interface. Each get()
 * pulls a GetModels from its provider, hands it to the module and returns the result typed only as
 * UseCase, with no caching between calls.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.programs.GetModels;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemplateModule_ProvideGetModelsUseCaseFactory implements Factory<UseCase> {
  private final TemplateModule module;

  private final Provider<GetModels> getModelsProvider;

  public TemplateModule_ProvideGetModelsUseCaseFactory(
      TemplateModule module, Provider<GetModels> getModelsProvider) {
    assert module != null;
    this.module = module;
    assert getModelsProvider != null;
    this.getModelsProvider = getModelsProvider;
  }

  @Override
  public UseCase get() {
    UseCase useCase = module.provideGetModelsUseCase(getModelsProvider.get());
    // A null from the module is turned into a NullPointerException here rather than handed to the
    // caller.
    if (useCase == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return useCase;
  }

  public static Factory<UseCase> create(
      TemplateModule module, Provider<GetModels> getModelsProvider) {
    return new TemplateModule_ProvideGetModelsUseCaseFactory(module, getModelsProvider);
  }
}
