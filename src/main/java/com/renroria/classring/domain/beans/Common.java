/*
 * Holds an integer error code plus result and message strings, which many of the other beans
 * inherit; toString prints all three.
 */
package com.renroria.classring.domain.beans;

public class Common {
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
