/*
 * Describes one model with private fields and a getter and setter for each: text (des, img,
 * modelId, name), two boolean flags, an int pay, a double price and an int ret. It has no toString
 * override, which is why the list entities that hold it show each item only as a class name and
 * hash.
 */
package com.renroria.classring.data.entity.entity.programs;

public class ModelsBean {
    private String des;
    private String img;
    /**
     * The boolean accessors are named isIsBuy/setIsBuy and isIsMark/setIsMark, so callers must use
     * these exact names and not isBuy().
     */
    private boolean isBuy;
    private boolean isMark;
    private String modelId;
    private String name;
    /**
     * pay is an int and price is a double, and nothing in this class ties one to the other.
     */
    private int pay;
    /**
     * Because price is a double, sums of prices can pick up binary rounding; for example, 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    private double price;
    /**
     * ret is an int here but a String in TerminalsBean, ProgramListBean and the screens entities.
     */
    private int ret;

    public String getDes() {
        return des;
    }

    public String getImg() {
        return img;
    }

    public boolean isIsBuy() {
        return isBuy;
    }

    public boolean isIsMark() {
        return isMark;
    }

    public String getModelId() {
        return modelId;
    }

    public String getName() {
        return name;
    }

    public int getPay() {
        return pay;
    }

    public double getPrice() {
        return price;
    }

    public int getRet() {
        return ret;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }

    public void setIsMark(boolean isMark) {
        this.isMark = isMark;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPay(int pay) {
        this.pay = pay;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

}
