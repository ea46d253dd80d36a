/*
 * Dagger factory that builds a ScreenDataRepository, pulling its ScreenEntityDataMapper from the
 * injected provider on each get call; create is a static shortcut for the constructor.
 */
package com.renroria.classring.data.repository.repository;

import com.renroria.classring.data.entity.mapper.mapper.ScreenEntityDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenDataRepository_Factory implements Factory<ScreenDataRepository> {
  private final Provider<ScreenEntityDataMapper> mapperProvider;

  public ScreenDataRepository_Factory(Provider<ScreenEntityDataMapper> mapperProvider) {
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ScreenDataRepository get() {
    // A new repository is made on every get; whether instances share one mapper depends on how the
    // provider supplies it.
    return new ScreenDataRepository(
        mapperProvider.get()
    );
  }

  public static Factory<ScreenDataRepository> create(
      Provider<ScreenEntityDataMapper> mapperProvider) {
    return new ScreenDataRepository_Factory(mapperProvider);
  }
}
