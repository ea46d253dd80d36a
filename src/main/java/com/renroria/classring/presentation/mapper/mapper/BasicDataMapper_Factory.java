/*
 * Dagger factory kept as a single enum constant; create() returns that constant and get() builds a
 * new BasicDataMapper on each call.
 */
package com.renroria.classring.presentation.mapper.mapper;

import dagger.internal.Factory;

public enum BasicDataMapper_Factory implements Factory<BasicDataMapper>{
    INSTANCE;

    public static Factory<BasicDataMapper> create()
    {
        return INSTANCE;
    }

    @Override
    public BasicDataMapper get()
    {
        return new BasicDataMapper();
    }
}
