/*
 * Carries a screen state and a ret value, both as Strings, with getters, setters and a toString
 * that quotes each one.
 */
package com.renroria.classring.domain.beans.screens;

import com.renroria.classring.domain.beans.Common;

public class DataGetScreenState extends Common {

    public String state;
    /**
     * Here ret is a String, while DataCurrentProgram and ScreenListBean keep ret as an int.
     */
    public String ret;

    public String getRet() {
        return ret;
    }

    public String getState() {
        return state;

    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "DataGetScreenState{" +
                "state='" + state + '\'' +
                ", ret='" + ret + '\'' +
                '}';
    }
}
