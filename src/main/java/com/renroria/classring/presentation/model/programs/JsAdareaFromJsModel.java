/*
 * Two public string fields, adArea and groupId, in a Serializable class so an instance can go
 * through Java serialization; toString prints both.
 */
package com.renroria.classring.presentation.model.programs;

import java.io.Serializable;

public class JsAdareaFromJsModel implements Serializable{
    public String adArea;
    public String groupId;

    @Override
    public String toString() {
        return "JsAdareaFromJsModel{" +
                "adArea='" + adArea + '\'' +
                ", groupId='" + groupId + '\'' +
                '}';
    }
}
