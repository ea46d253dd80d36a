/*
 * Wraps a count and a list of ScreenListBean entries. The count is stored separately and is never
 * derived from or checked against the list's size.
 */
package com.renroria.classring.domain.beans.screens;

import com.renroria.classring.domain.beans.Common;

import java.util.List;

public class DataScreenList extends Common {

    public int count;
    /**
     * Stays null until set, and toString then prints list=null. Otherwise toString prints the
     * list's own string, which calls ScreenListBean.toString for each entry.
     */
    public List<ScreenListBean> list;

    public int getCount() {
        return count;
    }

    public List<ScreenListBean> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<ScreenListBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "DataScreenList{" +
                "count=" + count +
                ", list=" + list +
                '}';
    }
}
