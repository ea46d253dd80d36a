/*
 * One selectable screen in a list, keyed by teid, with a name, result code, status and a checked
 * flag for UI selection. ScreenListSelectModel gathers these beans into a list.
 */
package com.renroria.classring.presentation.model.screens;

import java.io.Serializable;

public class ScreenListBeanModel implements Serializable {

    public String name;
    public String teid;
    public int ret;
    public int status;
    /**
     * Defaults to false and is left out of toString, so two beans that differ only in selection
     * print the same.
     */
    public boolean isChecked ;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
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

    @Override
    public String toString() {
        // Prints under the label ScreenListBean rather than the class name, which matters when
        // searching logs.
        return "ScreenListBean{" +
                "name='" + name + '\'' +
                ", teid='" + teid + '\'' +
                ", ret=" + ret +
                ", status=" + status +
                '}';
    }
}
