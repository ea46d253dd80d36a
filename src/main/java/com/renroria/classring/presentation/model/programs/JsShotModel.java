/*
 * Pairs a group id with a url in two public string fields; toString prints both.
 */
package com.renroria.classring.presentation.model.programs;

public class JsShotModel {
    public String groupId;
    public String url;

    @Override
    public String toString() {
        return "JsShotModel{" +
                "groupId='" + groupId + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
