/*
 * Carries the ID of a class-circle program alongside the inherited error code, result and message;
 * toString prints only that ID.
 */
package com.renroria.classring.domain.beans.classcircle;

import com.renroria.classring.domain.beans.Common;

public class DataDelClassCircleProgram extends Common {
    public String classCircleProgramId;

    @Override
    public String toString() {
        return "DataDelClassCircleProgram{" +
                "classCircleProgramId='" + classCircleProgramId + '\'' +
                '}';
    }
}
