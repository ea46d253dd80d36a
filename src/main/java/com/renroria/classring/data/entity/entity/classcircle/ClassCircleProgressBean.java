/*
 * Per-terminal state for one class-circle item, with terminal id and name plus three integer
 * codes; ClassCircleProgressList and OneClassCircleProgressEntity hold it.
 */
package com.renroria.classring.data.entity.entity.classcircle;

public class ClassCircleProgressBean {
    public String terminalId;
    public String terminalName;
    /**
     * status, orderResult and orderResultType are plain ints with no checks, printed as raw
     * numbers by toString.
     */
    public int status;
    public int orderResult;
    public int orderResultType;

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
