/*
 * Builds a TemplateStorePresenter for the dependency graph from a use case provider and a mapper
 * provider, resolving both on every get.
 */
package com.renroria.classring.presentation.presenter.programs;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.presentation.mapper.mapper.ProgramModelDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemplateStorePresenter_Factory implements Factory<TemplateStorePresenter> {
  private final Provider<UseCase> useCaseProvider;

  private final Provider<ProgramModelDataMapper> mapperProvider;

  public TemplateStorePresenter_Factory(Provider<UseCase> useCaseProvider, Provider<ProgramModelDataMapper> mapperProvider) {
    // Asserts reject null providers only when assertions are enabled.
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public TemplateStorePresenter get() {
    // Nothing is cached, so each get yields a new presenter. Unlike the module factories, the
    // provider results are not checked for null.
    return new TemplateStorePresenter(useCaseProvider.get(), mapperProvider.get());
  }

  public static Factory<TemplateStorePresenter> create(Provider<UseCase> useCaseProvider, Provider<ProgramModelDataMapper> mapperProvider) {
    return new TemplateStorePresenter_Factory(useCaseProvider, mapperProvider);
  }
}
