/*
 * Carries a count and a list of ProgramListBean rows on top of CommonEntity, with private fields
 * and plain accessors.
 */
package com.renroria.classring.data.entity.entity.programs;

import com.renroria.classring.data.entity.entity.CommonEntity;

import java.util.List;

public class ProgramEntity extends CommonEntity {
    private int count;
    private List<ProgramListBean> programList;

    public int getCount() {
        return count;
    }

    public List<ProgramListBean> getProgramList() {
        return programList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setProgramList(List<ProgramListBean> programList) {
        this.programList = programList;
    }

    @Override
    public String toString() {
        // No super.toString() call, unlike BuyModelEntity and ScreenEntity, so only count and each
        // ProgramListBean's own toString text appear.
        return "ProgramEntity{" +
                "count=" + count +
                ", programList=" + programList +
                '}';
    }
}
