/*
 * One entry in DataMessageList's list: a string ID and content plus an int position, which
 * defaults to 0 when unset.
 */
package com.renroria.classring.domain.beans.news;

public class DataMessageListBean {
    public String mid;//留言id
    public String content;//内容
    public int position;//位置标记

    @Override
    public String toString() {
        return "DataMessageListBean{" +
                "mid='" + mid + '\'' +
                ", content='" + content + '\'' +
                ", position=" + position +
                '}';
    }
}
