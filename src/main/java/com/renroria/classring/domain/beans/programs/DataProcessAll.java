/*
 * Pairs a count with a list of DataProgramProcessListBean entries; count is a separate field, so
 * nothing here keeps it equal to the list size.
 */
package com.renroria.classring.domain.beans.programs;

import com.renroria.classring.domain.beans.Common;

import java.util.List;

public class DataProcessAll extends Common {
    public int count;//节目个数
    public List<DataProgramProcessListBean> programList;// 节目列表

    @Override
    public String toString() {
        return "DataProcessAll{" +
                "count=" + count +
                ", programList=" + programList +
                '}';
    }
}
