package com.renroria.classring.data.entity.mapper.mapper;

import dagger.internal.Factory;

/**
 * Dagger factory held as an enum singleton; each get() returns a new mapper.
 */
public enum ModelEntityMapper_Factory implements Factory<ModelEntityMapper> {
  INSTANCE;

  @Override
  public ModelEntityMapper get() {
    return new ModelEntityMapper();
  }

  public static Factory<ModelEntityMapper> create() {
    return INSTANCE;
  }
}
