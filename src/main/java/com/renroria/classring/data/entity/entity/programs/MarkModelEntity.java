/*
 * Carries a count and a list of ModelsBean items on top of CommonEntity. The shape is identical to
 * BuyModelEntity, so one of these can be filled from the other field for field.
 */
package com.renroria.classring.data.entity.entity.programs;

import com.renroria.classring.data.entity.entity.CommonEntity;

import java.util.List;

public class MarkModelEntity extends CommonEntity {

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
        // Puts the inherited CommonEntity text first and then count and models; list items print
        // as Object's default class-name-and-hash text, because ModelsBean does not override
        // toString.
        return super.toString()+"MarkModelEntity{" +
                "count=" + count +
                ", models=" + models +
                '}';
    }
}
