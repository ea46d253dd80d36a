/*
 * Carries a list of ClassCircleProgressList under dealResult, like AllClassCircleProgressEntity
 * but without pageSize, count or pageNo.
 */
package com.renroria.classring.data.entity.entity.classcircle;

import com.renroria.classring.data.entity.entity.CommonEntity;

import java.util.List;

public class SendClassCircleProgressListEntity extends CommonEntity {
    public List<ClassCircleProgressList> dealResult;

    @Override
    public String toString() {
        return "SendClassCircleProgressListEntity{" +
                "dealResult=" + dealResult +
                '}';
    }
}
