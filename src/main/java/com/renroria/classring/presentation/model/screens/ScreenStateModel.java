/*
 * Result of a screen state request: a result string, a message, an error code, a ret code and a
 * state. Unlike the other screen models it does not implement Serializable, so it cannot be passed
 * where Java serialization is required.
 */
package com.renroria.classring.presentation.model.screens;

public class ScreenStateModel {

    public String result;
    public String msg;
    public int errorCode;
    public int ret ;
    public int state ;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getResult() {
        return result;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // ret and state are ints but are printed inside quotes, so a ret of 0 shows as ret='0',
        // the same as a String field would.
        return "ScreenStateModel{" +
                "result='" + result + '\'' +
                ", msg='" + msg + '\'' +
                ", errorCode=" + errorCode +
                ", ret='" + ret + '\'' +
                ", state='" + state + '\'' +
                '}';
    }
}
