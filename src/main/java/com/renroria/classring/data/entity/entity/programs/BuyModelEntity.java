/*
 * Carries a count and a list of ModelsBean items on top of CommonEntity. It has the same fields
 * and accessors as MarkModelEntity and ModelEntity.
 */
package com.renroria.classring.data.entity.entity.programs;

import com.renroria.classring.data.entity.entity.CommonEntity;

import java.util.List;

public class BuyModelEntity extends CommonEntity {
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

    @Override
    public String toString() {
        // Puts super.toString() first and then count and models; since ModelsBean has no toString
        // override, each list item prints as Object's class-name-and-hash text.
        return super.toString()+"BuyModelEntity{" +
                "count=" + count +
                ", models=" + models +
                '}';
    }
}
