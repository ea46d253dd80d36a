/*
 * Holds one terminal's details as private String fields with a getter and setter for each: name,
 * teid, ret, status, updateTime and count. ScreenEntity keeps a list of these beans.
 */
package com.renroria.classring.data.entity.entity.news;

public class TerminalsBean {
    private String name;
    private String teid;
    private String ret;
    private String status;
    /**
     * updateTime is a raw String, and nothing here parses or checks its format.
     */
    private String updateTime;

    /**
     * count is a String here, unlike the int counts on the list entities, and it is the one field
     * toString does not print.
     */
    private String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public String getTeid() {
        return teid;
    }

    public String getRet() {
        return ret;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTeid(String teid) {
        this.teid = teid;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // Prints each field except count, and a null field shows as the text null; ScreenEntity's
        // toString includes this output for every terminal in its list.
        return "TerminalsBean{" +
                "name='" + name + '\'' +
                ", teid='" + teid + '\'' +
                ", ret='" + ret + '\'' +
                ", status='" + status + '\'' +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }
}
