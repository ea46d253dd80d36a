/*
 * Holds one string, version, beside Common's fields; it is public, so callers can bypass the
 * getter and setter.
 */
package com.renroria.classring.domain.beans.screens;

import com.renroria.classring.domain.beans.Common;

/**
 * The software version a screen reports.
 */
public class DataScreenVersion extends Common {

    public String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
