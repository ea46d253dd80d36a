/*
 * Adds free-storage text, kept as a String rather than a number, to the inherited error code,
 * result and message.
 */
package com.renroria.classring.domain.beans;

public class DataCleanScreen extends Common {
    public String freeStorage;

    public String getFreeStorage() {
        return freeStorage;
    }

    public void setFreeStorage(String freeStorage) {
        this.freeStorage = freeStorage;
    }
}
