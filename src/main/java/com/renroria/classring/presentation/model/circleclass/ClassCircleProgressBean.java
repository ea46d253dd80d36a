/*
 * Describes one terminal's part in a publish job: its name and id, the execution status, whether
 * the order was sent, a result type and a selection flag. It is Serializable, so it can be passed
 * as one object. The selection flag is changed with setSelect and read with isSelect.
 */
package com.renroria.classring.presentation.model.circleclass;

import java.io.Serializable;

public class ClassCircleProgressBean implements Serializable{
    //终端名称
    private String terminalName;
    //终端id
    private String terminalId;

    //执行的结果
    private int status;

    //是否发送成功
    private int orderResult;

    private int orderResultType;
    /**
     * Starts false and changes only through setSelect.
     */
    private boolean isSelect;

    public int getOrderResult() {
        return orderResult;
    }

    public int getOrderResultType() {
        return orderResultType;
    }

    public int getStatus() {
        return status;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setOrderResult(int orderResult) {
        this.orderResult = orderResult;
    }

    public void setOrderResultType(int orderResultType) {
        this.orderResultType = orderResultType;
    }

    /**
     * The parameter is named select, so the assignment reaches the field isSelect without a this
     * prefix.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    /**
     * Prints terminalId before terminalName, the reverse of the declaration order.
     */
    @Override
    public String toString() {
        return "ClassCircleProgressBean{" +
                "terminalId='" + terminalId + '\'' +
                ", terminalName='" + terminalName + '\'' +
                ", status=" + status +
                ", orderResult=" + orderResult +
                ", orderResultType=" + orderResultType +
                ", isSelect=" + isSelect +
                '}';
    }
}
