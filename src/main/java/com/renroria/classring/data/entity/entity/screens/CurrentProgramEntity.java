/*
 * Holds the details of one program on top of CommonEntity. It has the same fields as
 * ProgramListBean except current, with public fields and accessors named exactly after each field,
 * such as getImg and getProgramname.
 */
package com.renroria.classring.data.entity.entity.screens;

import com.renroria.classring.data.entity.entity.CommonEntity;

public class CurrentProgramEntity extends CommonEntity {
    public String img;
    public String length;
    public String programname;
    public String name;
    /**
     * canEidt is a String here and an int in ProgramListBean, so copying between the two needs a
     * conversion.
     */
    public String canEidt;
    public String ret;

    public String getCanEidt() {
        return canEidt;
    }

    public String getImg() {
        return img;
    }

    public String getLength() {
        return length;
    }

    public String getName() {
        return name;
    }

    public String getProgramname() {
        return programname;
    }

    public String getRet() {
        return ret;
    }

    public void setCanEidt(String canEidt) {
        this.canEidt = canEidt;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProgramname(String programname) {
        this.programname = programname;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    @Override
    public String toString() {
        // No super.toString() call, so inherited CommonEntity state is not printed; all six fields
        // appear quoted.
        return "CurrentProgramEntity{" +
                "img='" + img + '\'' +
                ", length='" + length + '\'' +
                ", programname='" + programname + '\'' +
                ", name='" + name + '\'' +
                ", canEidt='" + canEidt + '\'' +
                ", ret='" + ret + '\'' +
                '}';
    }
}
