/*
 * Supplies CircleClassDataRepository instances to Dagger. Each get() pulls a mapper from the
 * provider and returns a new repository, so nothing is cached here. The static create method only
 * wraps a provider in a new factory.
 */
package com.renroria.classring.data.repository.repository;

import com.renroria.classring.data.entity.mapper.mapper.CircleClassEntityDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CircleClassDataRepository_Factory implements Factory<CircleClassDataRepository> {
  private final Provider<CircleClassEntityDataMapper> mapperProvider;

  public CircleClassDataRepository_Factory(Provider<CircleClassEntityDataMapper> mapperProvider) {
    // Enforced only with JVM assertions on; without them a null provider is kept and surfaces when
    // get() runs.
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public CircleClassDataRepository get() {
    // A fresh repository is built for every request.
    return new CircleClassDataRepository(mapperProvider.get());
  }

  public static Factory<CircleClassDataRepository> create(
      Provider<CircleClassEntityDataMapper> mapperProvider) {
    return new CircleClassDataRepository_Factory(mapperProvider);
  }
}
