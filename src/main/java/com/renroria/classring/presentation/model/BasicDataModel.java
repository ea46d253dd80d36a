/*
 * Holds an integer error code, a result string and a message as public fields; toString prints
 * them under the label Common.
 */
package com.renroria.classring.presentation.model;

/**
 * 基础的数据模型
 */
public class BasicDataModel {
    public int errorCode;
    public String result;
    public String msg;

    @Override
    public String toString() {
        return "Common{" +
                "errorCode=" + errorCode +
                ", result='" + result + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
