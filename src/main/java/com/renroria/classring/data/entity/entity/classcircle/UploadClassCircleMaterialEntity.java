/*
 * Adds a classCircleProgramId to the CommonEntity fields, the same shape as
 * UploadClassCircleTextEntity and DelClassCircleProgramEntity; toString prints only the id.
 */
package com.renroria.classring.data.entity.entity.classcircle;

import com.renroria.classring.data.entity.entity.CommonEntity;

public class UploadClassCircleMaterialEntity extends CommonEntity {
    public String classCircleProgramId;

    @Override
    public String toString() {
        return "UploadClassCircleMaterialEntity{" +
                "classCircleProgramId='" + classCircleProgramId + '\'' +
                '}';
    }
}
