/*
 * Dagger Factory that builds a new UserDataRepository on each get(), asking the held Provider for
 * a mapper every time; static create wraps a provider in a new factory.
 */
package com.renroria.classring.data.repository.repository;

import com.renroria.classring.data.entity.mapper.mapper.UserEntityDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataRepository_Factory implements Factory<UserDataRepository> {
  private final Provider<UserEntityDataMapper> mapperProvider;

  public UserDataRepository_Factory(Provider<UserEntityDataMapper> mapperProvider) {
    // This check runs only when JVM assertions are enabled.
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public UserDataRepository get() {
    return new UserDataRepository(mapperProvider.get());
  }

  public static Factory<UserDataRepository> create(Provider<UserEntityDataMapper> mapperProvider) {
    return new UserDataRepository_Factory(mapperProvider);
  }
}
