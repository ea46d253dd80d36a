/*
 * Adds one classCircleProgramId to the CommonEntity fields; toString prints only that id, not the
 * inherited code and message.
 */
package com.renroria.classring.data.entity.entity.classcircle;

import com.renroria.classring.data.entity.entity.CommonEntity;

public class DelClassCircleProgramEntity extends CommonEntity {
    public String classCircleProgramId;

    @Override
    public String toString() {
        return "DelClassCircleProgramEntity{" +
                "classCircleProgramId='" + classCircleProgramId + '\'' +
                '}';
    }
}
