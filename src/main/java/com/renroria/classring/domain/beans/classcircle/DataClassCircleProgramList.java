/*
 * One page of class-circle programs. The page size, total count and current page number accompany
 * the page's DataClassCircleProgramBean list, on top of the inherited error code, result and
 * message. toString omits the inherited fields.
 */
package com.renroria.classring.domain.beans.classcircle;

import com.renroria.classring.domain.beans.Common;

import java.util.List;

public class DataClassCircleProgramList extends Common {
    public int pageSize;//每页显示条数
    public int count;//总数
    public int pageNo;//当前页
    public List<DataClassCircleProgramBean> dealResult;//节目列表

    @Override
    public String toString() {
        return "DataClassCircleProgramList{" +
                "pageSize=" + pageSize +
                ", count=" + count +
                ", pageNo=" + pageNo +
                ", dealResult=" + dealResult +
                '}';
    }
}
