/*
 * Holds one program entry for a list row: the image url, length, name, program name, edit flag and
 * result code, plus per-row view state for progress, sending, selection and send failure. Every
 * field is public and also has a getter and setter, so callers can use either. Being Serializable,
 * it can be passed where Java serialization is required, since every field is a String or a
 * primitive.
 */
package com.renroria.classring.presentation.model.programs;

import java.io.Serializable;

public class ProgramListBeanModel implements Serializable{

    public String imgurl;
    public String length;
    public String name;
    public String programName;
    /**
     * Kept as an int rather than a boolean, so any encoding of the edit permission is passed
     * through unchanged by getCanEidt and setCanEidt.
     */
    public int canEidt;
    public int ret;

    /**
     * The fields from here down hold view state only; on a new object they start at 0 and false.
     */
    public int current ;
    public boolean isSending;
    public boolean isChecked;
    public boolean isSendLose;

    /**
     * The boolean setters drop the is prefix (setSendLose, setSending, setChecked), so
     * JavaBeans-style tools see the properties as sendLose, sending and checked.
     */
    public boolean isSendLose() {
        return isSendLose;
    }

    public void setSendLose(boolean sendLose) {
        isSendLose = sendLose;
    }

    public boolean isSending() {
        return isSending;
    }

    public void setSending(boolean sending) {
        isSending = sending;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getCanEidt() {
        return canEidt;
    }

    public void setCanEidt(int canEidt) {
        this.canEidt = canEidt;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
