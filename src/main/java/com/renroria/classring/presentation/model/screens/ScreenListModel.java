/*
 * Full state of one screen in a list: its name and teid, result and status codes, an update
 * timestamp, the program it is playing, four flags for operations in progress, and a count. The
 * nine-argument constructor fills everything except updateTime and count, which stay 0 until their
 * setters run. The no-argument constructor leaves every field at its default. toString nests the
 * CurrentProgramModel's own toString.
 */
package com.renroria.classring.presentation.model.screens;

import java.io.Serializable;

public class ScreenListModel  implements Serializable{
    public String name;

    public String teid;

    public int ret;

    public int status;

    /**
     * A long that neither constructor sets, so it reads 0 until setUpdateTime is called.
     */
    public long updateTime;

    /**
     * May be null; toString then prints currentProgramModel=null rather than failing, because
     * string concatenation turns a null reference into the text null.
     */
    public CurrentProgramModel currentProgramModel;

    /**
     * This and the three flags below default to false and are set independently, so nothing in
     * this class stops more than one from being true at once.
     */
    public boolean isUpDataing ;

    public boolean isReStarting ;

    public boolean isClose ;

    public boolean isChangReting ;

    /**
     * Set by neither constructor and left out of toString.
     */
    public int count ;

    /**
     * Leaves references null, numbers 0 and flags false, for callers that fill fields afterwards.
     */
    public ScreenListModel() {
    }

    /**
     * Copies arguments straight into fields without checks; currentProgramModel is stored by
     * reference, so later changes to that object show through here.
     */
    public ScreenListModel(String name, String teid, int ret, int status, CurrentProgramModel currentProgramModel, boolean isUpDataing, boolean isReStarting, boolean isClose, boolean isChangReting) {
        this.name = name;
        this.teid = teid;
        this.ret = ret;
        this.status = status;
        this.currentProgramModel = currentProgramModel;
        this.isUpDataing = isUpDataing;
        this.isReStarting = isReStarting;
        this.isClose = isClose;
        this.isChangReting = isChangReting;
    }

    public boolean isChangReting() {
        return isChangReting;
    }

    public void setChangReting(boolean changReting) {
        isChangReting = changReting;
    }

    public boolean isClose() {
        return isClose;
    }

    public void setClose(boolean close) {
        isClose = close;
    }

    public boolean isReStarting() {
        return isReStarting;
    }

    public void setReStarting(boolean reStarting) {
        isReStarting = reStarting;
    }

    public boolean isUpDataing() {
        return isUpDataing;
    }

    public void setUpDataing(boolean upDataing) {
        isUpDataing = upDataing;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTeid() {
        return teid;
    }

    public void setTeid(String teid) {
        this.teid = teid;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public CurrentProgramModel getCurrentProgramModel() {
        return currentProgramModel;
    }

    public void setCurrentProgramModel(CurrentProgramModel currentProgramModel) {
        this.currentProgramModel = currentProgramModel;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return "ScreenListModel{" +
                "name='" + name + '\'' +
                ", teid='" + teid + '\'' +
                ", ret=" + ret +
                ", status=" + status +
                ", updateTime=" + updateTime +
                ", currentProgramModel=" + currentProgramModel +
                ", isUpDataing=" + isUpDataing +
                ", isReStarting=" + isReStarting +
                ", isClose=" + isClose +
                ", isChangReting=" + isChangReting +
                '}';
    }
}
