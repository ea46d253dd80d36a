/*
 * Publish progress for one terminal, identified by ID and name, with status, order result and
 * result type all held as integer codes. It appears both inside DataClassCircleProgressList and
 * alone in DataOneClassCircleProgress.
 */
package com.renroria.classring.domain.beans.classcircle;

public class DataClassCircleProgressBean {
    public String terminalId;//终端ID
    public String terminalName;//终端名字
    public int status;//发布状态
    public int orderResult;//指令结果
    public int orderResultType;//指令结果类型

    @Override
    public String toString() {
        return "DataClassCircleProgressBean{" +
                "terminalId='" + terminalId + '\'' +
                ", terminalName='" + terminalName + '\'' +
                ", status=" + status +
                ", orderResult=" + orderResult +
                ", orderResultType=" + orderResultType +
                '}';
    }

}
