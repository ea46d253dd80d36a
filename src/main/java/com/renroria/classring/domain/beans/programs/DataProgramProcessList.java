/*
 * Progress of one program across terminals: its name, group name, publish time, terminal count and
 * image URL, plus one DataProcessList entry per terminal, on top of the inherited fields. Its
 * names program_name and imgurl differ from the camelCase used by DataProgramProcessListBean.
 */
package com.renroria.classring.domain.beans.programs;

import com.renroria.classring.domain.beans.Common;

import java.util.List;

public class DataProgramProcessList extends Common {
    public String program_name; //节目名称
    public String name; //屏分组名称
    public String time;// 发布时间
    public int count; //终端总数
    public String imgurl; //图片url
    public List<DataProcessList> processList; //下载进度列表

    @Override
    public String toString() {
        return "DataProgramProcessList{" +
                "program_name='" + program_name + '\'' +
                ", name='" + name + '\'' +
                ", time='" + time + '\'' +
                ", count=" + count +
                ", imgurl='" + imgurl + '\'' +
                ", processList=" + processList +
                '}';
    }
}
