/*
 * Adds a userId to CommonEntity; toString prints the inherited fields first, then userId.
 */
package com.renroria.classring.data.entity.entity.me;

import com.renroria.classring.data.entity.entity.CommonEntity;

public class LoginEntity extends CommonEntity {
    public String userId;

    @Override
    public String toString() {
        return super.toString() +
                "LoginEntity{" +
                "userId='" + userId + '\'' +
                '}';
    }
}
