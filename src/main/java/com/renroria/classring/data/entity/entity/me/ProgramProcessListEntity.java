/*
 * Same program fields and ProcessList rows as ProgramProcessListBeanEntity, but it extends
 * CommonEntity and so also carries errorCode, msg and result; toString prints only the program
 * fields.
 */
package com.renroria.classring.data.entity.entity.me;

import com.renroria.classring.data.entity.entity.CommonEntity;

import java.util.List;

public class ProgramProcessListEntity extends CommonEntity {
    public String program_name;
    public String name;
    public String time;
    /**
     * Independent of processList and never checked against its size.
     */
    public int count;
    public String imgurl;
    public List<ProcessList> processList;

    @Override
    public String toString() {
        return "ProgramProcessListEntity{" +
                "program_name='" + program_name + '\'' +
                ", name='" + name + '\'' +
                ", time='" + time + '\'' +
                ", count=" + count +
                ", imgurl='" + imgurl + '\'' +
                ", processList=" + processList +
                '}';
    }
}
