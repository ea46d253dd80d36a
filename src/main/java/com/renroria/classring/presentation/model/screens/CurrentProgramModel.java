/*
 * Describes the program currently on one screen, with the same image url, length, name, edit flag
 * and result fields as a program list entry but without any row view state. ScreenListModel holds
 * one of these, and its toString embeds the output of this toString.
 */
package com.renroria.classring.presentation.model.screens;

import java.io.Serializable;

public class CurrentProgramModel implements Serializable{

    public String imgurl;
    public String length;
    public String programName;
    public String name;
    public int canEidt;
    public int ret;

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

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and ints are not, so a null name prints as
        // name='null' and canEidt 1 prints as canEidt=1.
        return "CurrentProgramModel{" +
                "imgurl='" + imgurl + '\'' +
                ", length='" + length + '\'' +
                ", programName='" + programName + '\'' +
                ", name='" + name + '\'' +
                ", canEidt=" + canEidt +
                ", ret=" + ret +
                '}';
    }
}
