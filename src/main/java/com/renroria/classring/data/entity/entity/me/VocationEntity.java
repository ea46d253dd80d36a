/*
 * Vocation list with a count on CommonEntity, built like HolidayEntity with private fields,
 * getters and setters; toString starts with CommonEntity's output.
 */
package com.renroria.classring.data.entity.entity.me;

import com.renroria.classring.data.entity.entity.CommonEntity;

import java.util.List;

public class VocationEntity extends CommonEntity {
    private int count;
    /**
     * Null until setVocationList is called; the getter returns the stored list itself, and count
     * is not kept in step with the list size.
     */
    private List<VocationListBean> vocationList;

    public int getCount() {
        return count;
    }

    public List<VocationListBean> getVocationList() {
        return vocationList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setVocationList(List<VocationListBean> vocationList) {
        this.vocationList = vocationList;
    }

    @Override
    public String toString() {
        return super.toString() +
                "VocationEntity{" +
                "count=" + count +
                ", vocationList=" + vocationList +
                '}';
    }
}
