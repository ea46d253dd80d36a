/*
 * Adds a user ID string to the inherited error code, result and message.
 */
package com.renroria.classring.domain.beans;

/**
 * 登录返回参数
 **/
public class DataLogin extends Common {
    public String userId;
}
