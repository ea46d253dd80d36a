/*
 * Holds one page of class-circle posts: the page size, a count, the page number and the
 * CircleClassItemModle list in dealResult. The accessors read and write fields directly, and
 * toString prints the list through each element's toString.
 */
package com.renroria.classring.presentation.model.circleclass;

import java.util.List;

public class CircleClassModle {
    //取单页数据的个数
    private int pageSize;
    private int count;
    private int pageNo;
    /**
     * Null until setDealResult assigns it, so getDealResult can return null.
     */
    private List<CircleClassItemModle> dealResult;

    public int getCount() {
        return count;
    }

    public List<CircleClassItemModle> getDealResult() {
        return dealResult;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDealResult(List<CircleClassItemModle> dealResult) {
        this.dealResult = dealResult;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return "CircleClassModle{" +
                "pageSize=" + pageSize +
                ", count=" + count +
                ", pageNo=" + pageNo +
                ", dealResult=" + dealResult +
                '}';
    }
}
