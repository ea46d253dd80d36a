/*
 * Holds one screen's details: version and top version, name, size, state, work time, begin and end
 * times, teid and ret. Each is a public field with a getter and setter. No toString is declared
 * here, so printing an instance uses the inherited one.
 */
package com.renroria.classring.domain.beans.screens;

import com.renroria.classring.domain.beans.Common;

public class DataScreenMsg extends Common {

    public String version;
    /**
     * timeWork and state are ints, while beginTime and endTime are Strings, so the time values are
     * kept as text and never parsed in this class.
     */
    public int timeWork;
    public int state;
    public String name;
    public String size;
    public String topVersion;
    public String beginTime;
    /**
     * Here ret is a String, unlike the int ret of ScreenListBean.
     */
    public String ret;
    public String endTime;


    /**
     * ScreenListBean also carries a teid string, and GetUpDataScreenVersion passes a teid to
     * updateTerminalVersion.
     */
    public String teid;

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }


    public String getName() {
        return name;
    }

    public String getRet() {
        return ret;
    }

    public String getSize() {
        return size;
    }

    public int getState() {
        return state;
    }

    public String getTeid() {
        return teid;
    }

    public int getTimeWork() {
        return timeWork;
    }

    public String getTopVersion() {
        return topVersion;
    }

    public String getVersion() {
        return version;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTeid(String teid) {
        this.teid = teid;
    }

    public void setTimeWork(int timeWork) {
        this.timeWork = timeWork;
    }

    public void setTopVersion(String topVersion) {
        this.topVersion = topVersion;
    }

    public void setVersion(String version) {
        this.version = version;
    }


}
