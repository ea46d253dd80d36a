/*
 * Paged list of ClassCircleProgramBean entries on top of the CommonEntity fields, with the same
 * paging fields as AllClassCircleProgressEntity.
 */
package com.renroria.classring.data.entity.entity.classcircle;

import com.renroria.classring.data.entity.entity.CommonEntity;

import java.util.List;

public class ClassCircleProgramListEntity extends CommonEntity {
    public int pageSize;
    public int count;
    public int pageNo;
    public List<ClassCircleProgramBean> dealResult;

    @Override
    public String toString() {
        // Prints only the paging fields and list, leaving out the inherited errorCode, msg and
        // result.
        return "ClassCircleProgramListEntity{" +
                "pageSize=" + pageSize +
                ", count=" + count +
                ", pageNo=" + pageNo +
                ", dealResult=" + dealResult +
                '}';
    }
}
