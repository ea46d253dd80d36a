/*
 * Enum singleton factory: create returns the one INSTANCE, and each get builds a new UIThread.
 */
package com.renroria.classring.presentation;

import dagger.internal.Factory;

public enum UIThread_Factory implements Factory<UIThread> {
    INSTANCE;

    public static Factory<UIThread> create() {
        return INSTANCE;
    }

    @Override
    public UIThread get() {
        return new UIThread();
    }

}
