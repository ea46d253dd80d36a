/*
 * Dagger factory whose single enum INSTANCE is returned by create and builds a new
 * ProgramEntityDataMapper on every get call.
 */
package com.renroria.classring.data.entity.mapper;

import dagger.internal.Factory;

public enum ProgramEntityDataMapper_Factory implements Factory<ProgramEntityDataMapper> {
  INSTANCE;

  @Override
  public ProgramEntityDataMapper get() {
    return new ProgramEntityDataMapper();
  }

  public static Factory<ProgramEntityDataMapper> create() {
    return INSTANCE;
  }
}
