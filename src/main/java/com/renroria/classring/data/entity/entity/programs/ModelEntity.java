/*
 * Holds the same count plus ModelsBean list as BuyModelEntity and MarkModelEntity. It has no
 * toString override, so printing it uses whatever toString it inherits.
 */
package com.renroria.classring.data.entity.entity.programs;

import com.renroria.classring.data.entity.entity.CommonEntity;

import java.util.List;

public class ModelEntity extends CommonEntity {
    private int count;
    private List<ModelsBean> models;

    public int getCount() {
        return count;
    }

    public List<ModelsBean> getModels() {
        return models;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setModels(List<ModelsBean> models) {
        this.models = models;
    }
}
