/*
 * Holds an unpaged list of DataClassCircleProgressList entries, unlike DataAllClassCircleProgress,
 * which adds a page size, count and page number.
 */
package com.renroria.classring.domain.beans.classcircle;

import com.renroria.classring.domain.beans.Common;

import java.util.List;

public class DataSendClassCircleProgressList extends Common {
    public List<DataClassCircleProgressList> dealResult;

    @Override
    public String toString() {
        return "DataSendClassCircleProgressList{" +
                "dealResult=" + dealResult +
                '}';
    }
}
