/*
 * Describes one program row. Its fields are public, and some accessors are named differently from
 * the fields they read and write, so either path reaches the same value. ProgramEntity holds a
 * list of these rows.
 */
package com.renroria.classring.data.entity.entity.programs;

public class ProgramListBean {
    public String img;
    public String length;
    public String programname;
    public String name;
    /**
     * canEidt is an int here but a String in CurrentProgramEntity, so a value copied between the
     * two needs converting, for example the int 1 to the String "1".
     */
    public int canEidt;
    public String ret;
    public String current;

    public int getCanEidt() {
        return canEidt;
    }

    public String getCurrent() {
        return current;
    }

    /**
     * getImgurl and setImgurl read and write the img field, so code using the field name and code
     * using the accessor name reach the same value.
     */
    public String getImgurl() {
        return img;
    }

    public String getLength() {
        return length;
    }

    public String getName() {
        return name;
    }

    /**
     * getProgramName and setProgramName map to the all-lowercase field programname.
     */
    public String getProgramName() {
        return programname;
    }

    public String getRet() {
        return ret;
    }

    public void setCanEidt(int canEidt) {
        this.canEidt = canEidt;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setImgurl(String img) {
        this.img = img;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProgramName(String programName) {
        this.programname = programName;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    @Override
    public String toString() {
        // Prints every field, but ret and current appear without quotes, so a null and the string
        // "null" look the same for those two fields.
        return "ProgramListBean{" +
                "img='" + img + '\'' +
                ", length='" + length + '\'' +
                ", programname='" + programname + '\'' +
                ", name='" + name + '\'' +
                ", canEidt=" + canEidt +
                ", ret=" + ret +
                ", current=" + current +
                '}';
    }

}
