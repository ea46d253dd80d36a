/*
 * Describes a store template: its id, name, image, unit price, a ret code, a mark flag, whether it
 * was bought and whether it needs payment. It is a Serializable bean, and its getters and setters
 * only read and write the fields.
 */
package com.renroria.classring.presentation.model;

import java.io.Serializable;

public class StoreTemplateModel implements Serializable {
    private String modelId; //模板ID
    private String name; //模板名称
    private String img; //图片
    /**
     * The price is a double, so a value such as 0.1 is held as a binary approximation.
     */
    private double price; //模板单价
    private int ret;
    private boolean isMark;
    private boolean isBuy; //是否已经购买

    public int getPay() {
        return pay;
    }

    public void setPay(int pay) {
        this.pay = pay;
    }

    /**
     * Declared after its accessors; where a field is declared does not change how the class
     * behaves.
     */
    private int pay; //是否需要付费

    public String getImg() {
        return img;
    }

    public String getModelId() {
        return modelId;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getRet() {
        return ret;
    }

    /**
     * Under the JavaBeans naming rule the getter isIsBuy maps to a property named isBuy, which
     * matches the field name.
     */
    public boolean isIsBuy() {
        return isBuy;
    }

    public boolean isIsMark() {
        return isMark;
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

    public void setPrice(double price) {
        this.price = price;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }


}
