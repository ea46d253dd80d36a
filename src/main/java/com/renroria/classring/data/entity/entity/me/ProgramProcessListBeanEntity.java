/*
 * One program with name, time, image URL, count and a list of per-screen ProcessList rows;
 * ProcessAllEntity holds a list of these. Its fields match ProgramProcessListEntity, but it does
 * not extend CommonEntity.
 */
package com.renroria.classring.data.entity.entity.me;

import java.util.List;

public class ProgramProcessListBeanEntity {
    public String program_name;
    public String name;
    public String time;
    public int count;
    public String imgurl;
    public List<ProcessList> processList;

    @Override
    public String toString() {
        return "ProgramProcessListBeanEntity{" +
                "program_name='" + program_name + '\'' +
                ", name='" + name + '\'' +
                ", time='" + time + '\'' +
                ", count=" + count +
                ", imgurl='" + imgurl + '\'' +
                ", processList=" + processList +
                '}';
    }
}
