/*
 * Wraps a count, a teid and a list of MessageListBean entries on top of the fields inherited from
 * CommonEntity, with every field public and no accessors.
 */
package com.renroria.classring.data.entity.entity.news;

import com.renroria.classring.data.entity.entity.CommonEntity;

import java.util.List;

public class MessageListEntity extends CommonEntity {
    public int count;
    public String teid;
    /**
     * The count field is separate from this list and nothing here checks it against messageList's
     * size.
     */
    public List<MessageListBean>messageList;

    @Override
    public String toString() {
        // No super.toString() call, so inherited CommonEntity state is left out of this text, and
        // the list prints through each MessageListBean's own toString.
        return "MessageListEntity{" +
                "count=" + count +
                ", teid='" + teid + '\'' +
                ", messageList=" + messageList +
                '}';
    }
}
