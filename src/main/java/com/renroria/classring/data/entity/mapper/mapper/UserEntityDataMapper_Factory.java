/*
 * Dagger factory held as a single enum constant, whose get() builds a new UserEntityDataMapper on
 * every call.
 */
package com.renroria.classring.data.entity.mapper.mapper;

import dagger.internal.Factory;

public enum UserEntityDataMapper_Factory implements Factory<UserEntityDataMapper> {
    INSTANCE;


  public static Factory<UserEntityDataMapper> create() {
    return INSTANCE;
  }

  @Override
  public UserEntityDataMapper get() {
    return new UserEntityDataMapper();
  }
}
