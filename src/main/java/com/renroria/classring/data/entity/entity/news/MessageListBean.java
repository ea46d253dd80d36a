/*
 * Plain holder for one message entry: a mid, its content text and an int position, all three
 * public and all printed by toString.
 */
package com.renroria.classring.data.entity.entity.news;

public class MessageListBean {
    public String mid;
    public String content;
    public int position;

    @Override
    public String toString() {
        return "MessageListBean{" +
                "mid='" + mid + '\'' +
                ", content='" + content + '\'' +
                ", position=" + position +
                '}';
    }
}
