/*
 * Counts and lists ProgramProcessListBeanEntity items over the CommonEntity fields; count is its
 * own field, not derived from the size of programList.
 */
package com.renroria.classring.data.entity.entity.me;

import com.renroria.classring.data.entity.entity.CommonEntity;

import java.util.List;

public class ProcessAllEntity extends CommonEntity {
    public int count;
    public List<ProgramProcessListBeanEntity> programList;

    @Override
    public String toString() {
        return "ProcessAllEntity{" +
                "count=" + count +
                ", programList=" + programList +
                '}';
    }
}
