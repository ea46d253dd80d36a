package com.renroria.classring.domain.beans.programs;

import com.renroria.classring.domain.beans.Common;

import java.util.List;

/**
 * The programs stored on one screen; count is the number the server reports.
 */
public class DataProgramList extends Common {

    public int count;
    public List<DataProgramListBean> list;

    public List<DataProgramListBean> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<DataProgramListBean> list) {
        this.list = list;
    }
}
