/*
 * Progress of one terminal within a program's process list; state and percent are kept as strings,
 * so a percent such as "50" must be parsed before any arithmetic.
 */
package com.renroria.classring.domain.beans.programs;

public class DataProcessList {
    public String screenName; //屏名称
    public String teid; //终端Id
    public String state; //下载状态
    public String percent; //下载百分比率


    @Override
    public String toString() {
        return "DataProcessList{" +
                "screenName='" + screenName + '\'' +
                ", teid='" + teid + '\'' +
                ", state='" + state + '\'' +
                ", percent='" + percent + '\'' +
                '}';
    }
}
