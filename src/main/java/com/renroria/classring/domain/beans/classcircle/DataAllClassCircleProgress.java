/*
 * One page of class-circle publish progress. The page size, total count and page number frame a
 * list of DataClassCircleProgressList entries, and each entry carries its own per-terminal
 * progress list. Its toString leaves out the inherited fields.
 */
package com.renroria.classring.domain.beans.classcircle;

import com.renroria.classring.domain.beans.Common;

import java.util.List;

public class DataAllClassCircleProgress extends Common {
    public int pageSize;
    public int count;
    public int pageNo;
    public List<DataClassCircleProgressList> dealResult;

    @Override
    public String toString() {
        return "DataAllClassCircleProgress{" +
                "pageSize=" + pageSize +
                ", count=" + count +
                ", pageNo=" + pageNo +
                ", dealResult=" + dealResult +
                '}';
    }
}
