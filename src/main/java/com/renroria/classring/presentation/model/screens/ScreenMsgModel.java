/*
 * Detailed information about one screen: teid and name, a result held as a String, begin and end
 * times as text, an int work time and state, two version strings and a size string. It is a plain
 * holder with public fields, matching getters and setters, and a toString that lists every field.
 */
package com.renroria.classring.presentation.model.screens;

import java.io.Serializable;

public class ScreenMsgModel implements Serializable{

    public String teid;
    public String name;
    /**
     * Here ret is a String, unlike the int ret in the other screen models, so checks on it must
     * compare strings rather than numbers.
     */
    public String ret;
    /**
     * Both times are kept as raw text; nothing in this class parses them or checks their format.
     */
    public String beginTime;
    public String endTime;
    public int timeWork;
    public int state;
    /**
     * version and topVersion are two separate strings that this class never compares.
     */
    public String version;
    public String topVersion;
    /**
     * Also text, so any unit or number formatting is whatever the supplier put in.
     */
    public String size;

    public String getTeid() {
        return teid;
    }

    public void setTeid(String teid) {
        this.teid = teid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getTimeWork() {
        return timeWork;
    }

    public void setTimeWork(int timeWork) {
        this.timeWork = timeWork;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getTopVersion() {
        return topVersion;
    }

    public void setTopVersion(String topVersion) {
        this.topVersion = topVersion;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    @Override
    public String toString() {
        // Quotes the String fields and leaves timeWork and state bare, so a result of 0 prints as
        // ret='0' while a state of 0 prints as state=0.
        return "ScreenMsgModel{" +
                "teid='" + teid + '\'' +
                ", name='" + name + '\'' +
                ", ret='" + ret + '\'' +
                ", beginTime='" + beginTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", timeWork=" + timeWork +
                ", state=" + state +
                ", version='" + version + '\'' +
                ", topVersion='" + topVersion + '\'' +
                ", size='" + size + '\'' +
                '}';
    }
}
