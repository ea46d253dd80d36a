/*
 * Adds a userId to CommonEntity like LoginEntity, but its toString leaves out the inherited
 * fields.
 */
package com.renroria.classring.data.entity.entity.me;

import com.renroria.classring.data.entity.entity.CommonEntity;

public class RegisterEntity extends CommonEntity {
    public String userId;

    @Override
    public String toString() {
        return "RegisterEntity{" +
                "userId='" + userId + '\'' +
                '}';
    }
}
