/*
 * Adds a user ID to the inherited fields; its toString prints only that ID, not the inherited
 * code, result or message.
 */
package com.renroria.classring.domain.beans;

/**
 * 注册返回参数
 **/
public class DataRegister extends Common {

    public String userId;

    @Override
    public String toString() {
        return "DataRegister{" +
                "userId='" + userId + '\'' +
                '}';
    }
}
