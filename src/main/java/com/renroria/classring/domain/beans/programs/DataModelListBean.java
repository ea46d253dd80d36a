package com.renroria.classring.domain.beans.programs;

/**
 * One template of the store.
 */
public class DataModelListBean {
    public String modelId; //模板ID
    public String name; //模板名称
    public String img; //图片
    public double price; //模板单价
    public int ret;
    public boolean isMark;
    public boolean isBuy; //是否已经购买
    public int pay; //是否需要付费
}
