/*
 * Supplies ProgramCommitDataRepository instances to Dagger: get() takes a mapper from the provider
 * and builds a new repository on every call, and create() wraps a provider in a factory.
 */
package com.renroria.classring.data.repository.repository;

import com.renroria.classring.data.entity.mapper.mapper.ProgramEntityDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for {@link ProgramCommitDataRepository}.
 */
public final class ProgramCommitDataRepository_Factory implements Factory<ProgramCommitDataRepository> {
  private final Provider<ProgramEntityDataMapper> mapperProvider;

  public ProgramCommitDataRepository_Factory(Provider<ProgramEntityDataMapper> mapperProvider) {
    // This check runs only when the JVM has assertions enabled; otherwise a null provider fails
    // later, in get().
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ProgramCommitDataRepository get() {
    return new ProgramCommitDataRepository(mapperProvider.get());
  }

  public static Factory<ProgramCommitDataRepository> create(
      Provider<ProgramEntityDataMapper> mapperProvider) {
    return new ProgramCommitDataRepository_Factory(mapperProvider);
  }
}
