/*
 * Dagger factory held as a single enum constant, whose get() builds a new ScreenEntityDataMapper
 * on every call.
 */
package com.renroria.classring.data.entity.mapper.mapper;

import dagger.internal.Factory;

public enum ScreenEntityDataMapper_Factory implements Factory<ScreenEntityDataMapper> {
    INSTANCE;


  public static Factory<ScreenEntityDataMapper> create() {
    return INSTANCE;
  }

  @Override
  public ScreenEntityDataMapper get() {
    return new ScreenEntityDataMapper();
  }
}
