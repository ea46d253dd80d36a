/*
 * Supplies ProgramDataRepository instances to Dagger. Each get() asks the mapper provider for a
 * mapper and builds a new repository, so this factory caches nothing. create only wraps a provider
 * in a new factory.
 */
package com.renroria.classring.data.repository;

import com.renroria.classring.data.entity.mapper.ProgramEntityDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramDataRepository_Factory implements Factory<ProgramDataRepository> {
  private final Provider<ProgramEntityDataMapper> mapperProvider;

  public ProgramDataRepository_Factory(Provider<ProgramEntityDataMapper> mapperProvider) {
    // The check runs only when JVM assertions are enabled; otherwise a null provider is stored and
    // first fails inside get().
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ProgramDataRepository get() {
    return new ProgramDataRepository(mapperProvider.get());
  }

  public static Factory<ProgramDataRepository> create(
      Provider<ProgramEntityDataMapper> mapperProvider) {
    return new ProgramDataRepository_Factory(mapperProvider);
  }
}
