/*
 * Same iconUrl field on CommonEntity as UploadUserIconEntity, but toString adds iconUrl after the
 * inherited fields.
 */
package com.renroria.classring.data.entity.entity.me;

import com.renroria.classring.data.entity.entity.CommonEntity;

public class UserIconEntity extends CommonEntity {
    public String iconUrl;

    @Override
    public String toString() {
        return super.toString() +
                "UserIconEntity{" +
                "iconUrl='" + iconUrl + '\'' +
                '}';
    }
}
