/*
 * Adds one freeStorage value to CommonEntity, kept as a String with a getter and setter, and has
 * no toString override.
 */
package com.renroria.classring.data.entity.entity.screens;

import com.renroria.classring.data.entity.entity.CommonEntity;

public class ScreenCleanEntity extends CommonEntity {
    public String freeStorage;

    public String getFreeStorage() {
        return freeStorage;
    }

    public void setFreeStorage(String freeStorage) {
        this.freeStorage = freeStorage;
    }
}
