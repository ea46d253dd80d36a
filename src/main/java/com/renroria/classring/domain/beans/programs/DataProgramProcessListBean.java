/*
 * Same fields as DataProgramProcessList, but camelCase and without the inherited Common fields;
 * DataProcessAll holds a list of these.
 */
package com.renroria.classring.domain.beans.programs;

import java.util.List;

public class DataProgramProcessListBean {
    public String programName; //节目名称
    public String name; //屏分组名称
    public String time;// 发布时间
    public int count; //终端总数
    public String imgUrl; //图片url
    public List<DataProcessList> processList; //下载进度列表

    @Override
    public String toString() {
        // The output keeps the DataProgramProcessList and program_name labels and puts imgurl last
        // without quotes.
        return "DataProgramProcessList{" +
                "program_name='" + programName + '\'' +
                ", name='" + name + '\'' +
                ", time='" + time + '\'' +
                ", count=" + count +
                ", processList=" + processList +
                ", imgurl=" + imgUrl +
                '}';
    }

}
