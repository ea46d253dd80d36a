/*
 * Adds paging fields and a list of ClassCircleProgressList records to the CommonEntity fields;
 * toString prints only these four fields, not the inherited code, message and result.
 */
package com.renroria.classring.data.entity.entity.classcircle;

import com.renroria.classring.data.entity.entity.CommonEntity;

import java.util.List;

public class AllClassCircleProgressEntity extends CommonEntity {
    public int pageSize;
    public int count;
    public int pageNo;
    /**
     * Has no initializer, so it is null until assigned, and toString then prints null.
     */
    public List<ClassCircleProgressList> dealResult;

    @Override
    public String toString() {
        return "AllClassCircleProgressEntity{" +
                "pageSize=" + pageSize +
                ", count=" + count +
                ", pageNo=" + pageNo +
                ", dealResult=" + dealResult +
                '}';
    }
}
