/*
 * Mutable holder for what a screen is playing: image address, total program length, program name,
 * current material name and two int fields, canEidt and ret. Each field is public and also has a
 * getter and setter, and toString prints them all.
 */
package com.renroria.classring.domain.beans.screens;

import com.renroria.classring.domain.beans.Common;

public class DataCurrentProgram extends Common {
    public String imgurl;//	图片地址
    /**
     * The length is kept as text, so any arithmetic on it needs parsing first.
     */
    public String length;// 节目总时长
    public String programName;//  正在播放节目名称
    public String name;//		正在播放素材
    /**
     * The spelling canEidt is shared by the field, getCanEidt and setCanEidt, so renaming one
     * means renaming all three.
     */
    public int canEidt;
    public int ret;

    public int getCanEidt() {
        return canEidt;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getLength() {
        return length;
    }

    public String getName() {
        return name;
    }

    public String getProgramName() {
        return programName;
    }

    public int getRet() {
        return ret;
    }

    public void setCanEidt(int canEidt) {
        this.canEidt = canEidt;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and print as null when unset. Int fields
        // print bare, with a default of 0.
        return "DataCurrentProgram{" +
                "imgurl='" + imgurl + '\'' +
                ", length='" + length + '\'' +
                ", programName='" + programName + '\'' +
                ", name='" + name + '\'' +
                ", canEidt=" + canEidt +
                ", ret=" + ret +
                '}';
    }
}
