/*
 * Holds one page of publish-progress records: the page size, a count, the page number and the
 * ClassCircleProgressListModle entries in dealResult. The accessors only read and write fields.
 * toString includes the list, whose elements print through their own toString.
 */
package com.renroria.classring.presentation.model.circleclass;

import java.util.List;

public class AllClassCircleProgressListModle {
    private int pageSize;
    private int count;
    private int pageNo;
    /**
     * Null until setDealResult assigns it, so getDealResult can return null.
     */
    private List<ClassCircleProgressListModle> dealResult;

    public int getCount() {
        return count;
    }

    public List<ClassCircleProgressListModle> getDealResult() {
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

    public void setDealResult(List<ClassCircleProgressListModle> dealResult) {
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
        return "AllClassCircleProgressListModle{" +
                "pageSize=" + pageSize +
                ", count=" + count +
                ", pageNo=" + pageNo +
                ", dealResult=" + dealResult +
                '}';
    }
}
