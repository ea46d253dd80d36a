/*
 * Adds a class-circle program ID to the inherited fields, the same shape as
 * DataUploadClassCircleMaterial; toString prints only that ID.
 */
package com.renroria.classring.domain.beans.classcircle;

import com.renroria.classring.domain.beans.Common;

public class DataUploadClassCircleText extends Common {
    public String classCircleProgramId;

    @Override
    public String toString() {
        return "DataUploadClassCircleText{" +
                "classCircleProgramId='" + classCircleProgramId + '\'' +
                '}';
    }
}
