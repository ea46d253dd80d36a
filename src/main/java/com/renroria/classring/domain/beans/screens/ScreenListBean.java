/*
 * One entry of the list held by DataScreenList, carrying name, teid, ret, status, update time and
 * count. It implements Serializable directly instead of extending Common like the other screen
 * holders.
 */
package com.renroria.classring.domain.beans.screens;

import java.io.Serializable;

public class ScreenListBean implements Serializable {

    public String name;
    public String teid;
    public int ret;
    public int status;
    public String updateTime;
    /**
     * count is stored and has accessors, but toString leaves it out, so logged entries show no
     * count.
     */
    public int count;

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public int getRet() {
        return ret;
    }

    public int getStatus() {
        return status;
    }

    public String getTeid() {
        return teid;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTeid(String teid) {
        this.teid = teid;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Prints every field except count. Quoted fields print as null when unset.
     */
    @Override
    public String toString() {
        return "ScreenListBean{" +
                "name='" + name + '\'' +
                ", teid='" + teid + '\'' +
                ", ret=" + ret +
                ", status=" + status +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }
}
