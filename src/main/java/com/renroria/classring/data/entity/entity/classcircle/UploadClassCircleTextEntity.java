/*
 * Same single classCircleProgramId on top of CommonEntity as UploadClassCircleMaterialEntity;
 * toString omits the inherited fields.
 */
package com.renroria.classring.data.entity.entity.classcircle;

import com.renroria.classring.data.entity.entity.CommonEntity;

public class UploadClassCircleTextEntity extends CommonEntity {
    public String classCircleProgramId;

    @Override
    public String toString() {
        return "UploadClassCircleTextEntity{" +
                "classCircleProgramId='" + classCircleProgramId + '\'' +
                '}';
    }
}
