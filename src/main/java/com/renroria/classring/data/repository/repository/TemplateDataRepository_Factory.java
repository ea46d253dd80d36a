/*
 * Dagger factory that builds a TemplateDataRepository, taking a ModelEntityMapper from the
 * injected provider on each get call.
 */
package com.renroria.classring.data.repository.repository;

import com.renroria.classring.data.entity.mapper.mapper.ModelEntityMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemplateDataRepository_Factory implements Factory<TemplateDataRepository> {
  private final Provider<ModelEntityMapper> mapperProvider;

  public TemplateDataRepository_Factory(Provider<ModelEntityMapper> mapperProvider) {
    // The assert checks only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, inside get.
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public TemplateDataRepository get() {
    return new TemplateDataRepository(mapperProvider.get());
  }

  public static Factory<TemplateDataRepository> create(Provider<ModelEntityMapper> mapperProvider) {
    return new TemplateDataRepository_Factory(mapperProvider);
  }
}
