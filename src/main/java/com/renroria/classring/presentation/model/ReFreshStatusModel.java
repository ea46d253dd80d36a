/*
 * Holds a terminal's refresh status as public fields: a type code, the terminal id, its name, the
 * program name, a progress percent and a state code. It is Serializable, so it can be stored or
 * passed as one object.
 */
package com.renroria.classring.presentation.model;

import java.io.Serializable;

public class ReFreshStatusModel implements Serializable {
    public int typeCode; //类型
    public String teid; //终端唯一标识
    public String name; //名称，为终端名称
    public String program_name; //节目名称
    public int percent; //进度
    public int state; //状态

    /**
     * Lists all six fields in declaration order.
     */
    @Override
    public String toString() {
        return "ReFreshStatusModel{" +
                "typeCode=" + typeCode +
                ", teid='" + teid + '\'' +
                ", name='" + name + '\'' +
                ", program_name='" + program_name + '\'' +
                ", percent=" + percent +
                ", state=" + state +
                '}';
    }
}
