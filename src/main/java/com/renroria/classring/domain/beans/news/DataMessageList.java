/*
 * A count and a teid string accompany a list of DataMessageListBean entries, each with an ID,
 * content and an integer position; toString omits the inherited fields.
 */
package com.renroria.classring.domain.beans.news;

import com.renroria.classring.domain.beans.Common;

import java.util.List;

public class DataMessageList extends Common {
    public int count;
    public String teid;
    public List<DataMessageListBean> messageList;

    @Override
    public String toString() {
        return "DataMessageList{" +
                "count=" + count +
                ", teid='" + teid + '\'' +
                ", messageList=" + messageList +
                '}';
    }
}
