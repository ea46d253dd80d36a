/*
 * Base type shared by the response entities that extend it, holding an error code, a message and a
 * result string; toString prints all three.
 */
package com.renroria.classring.data.entity.entity;

public class CommonEntity {
    public int errorCode;
    public String msg;
    public String result;

    @Override
    public String toString() {
        return "CommonEntity{" +
                "errorCode=" + errorCode +
                ", result='" + result + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
