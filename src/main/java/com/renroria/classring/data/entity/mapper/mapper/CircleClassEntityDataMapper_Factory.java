/*
 * Dagger factory whose single enum INSTANCE is returned by create and makes a fresh
 * CircleClassEntityDataMapper on each get call.
 */
package com.renroria.classring.data.entity.mapper.mapper;

import dagger.internal.Factory;

public enum CircleClassEntityDataMapper_Factory implements Factory<CircleClassEntityDataMapper> {
  INSTANCE;

  @Override
  public CircleClassEntityDataMapper get() {
    return new CircleClassEntityDataMapper();
  }

  public static Factory<CircleClassEntityDataMapper> create() {
    return INSTANCE;
  }
}
