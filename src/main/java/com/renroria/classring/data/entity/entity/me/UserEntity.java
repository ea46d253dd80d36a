package com.renroria.classring.data.entity.entity.me;

import com.renroria.classring.data.entity.entity.CommonEntity;

/**
 * Reply of the user query; the profile itself is in user.
 */
public class UserEntity extends CommonEntity {
    private UserBean user;

    public UserBean getUser() {
        return user;
    }
}
