/*
 * Program entry with a program name, a name, a time and an image URL, plus three int counters. The
 * fields are public yet also wrapped by getters and setters, so either path reads and writes the
 * same values. No toString is defined.
 */
package com.renroria.classring.domain.beans.programs;

public class DataProgramListBean {

    public String programName;

    public String name;

    public String time;

    public String imgUrl;

    /**
     * total and count are separate ints; nothing here checks that count stays within total.
     */
    public int total;

    public int count;

    /**
     * Defaults to 0 until setPosition is called.
     */
    public int position;

    public String getProgramName() {
        return programName;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getName() {
        return name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getCount() {
        return count;
    }

    public int getPosition() {
        return position;
    }

    public int getTotal() {
        return total;
    }
}
