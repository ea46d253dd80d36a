/*
 * Adds a class-circle program ID to the inherited error code, result and message; it has the same
 * shape as DataUploadClassCircleText.
 */
package com.renroria.classring.domain.beans.classcircle;

import com.renroria.classring.domain.beans.Common;

public class DataUploadClassCircleMaterial extends Common {
    public String classCircleProgramId;

    @Override
    public String toString() {
        return "DataUploadClassCircleMaterial{" +
                "classCircleProgramId='" + classCircleProgramId + '\'' +
                '}';
    }
}
