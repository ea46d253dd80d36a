/*
 * Adds a single public version string to CommonEntity; toString puts the inherited text first and
 * then the version in quotes.
 */
package com.renroria.classring.data.entity.entity.screens;

import com.renroria.classring.data.entity.entity.CommonEntity;

public class ScreenVersionEntity extends CommonEntity {
    public String version;

    @Override
    public String toString() {
        return super.toString()+"ScreenVersionEntity{" +
                "version='" + version + '\'' +
                '}';
    }
}
