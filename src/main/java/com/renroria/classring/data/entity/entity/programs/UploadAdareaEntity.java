/*
 * Adds one public programId string to CommonEntity; toString puts the inherited text first and
 * then the programId.
 */
package com.renroria.classring.data.entity.entity.programs;

import com.renroria.classring.data.entity.entity.CommonEntity;

public class UploadAdareaEntity extends CommonEntity {
    public String programId;

    @Override
    public String toString() {
        return super.toString()+"UploadAdareaEntity{" +
                "programId='" + programId + '\'' +
                '}';
    }
}
