/*
 * Adds an iconUrl to CommonEntity and keeps CommonEntity's toString, which does not print iconUrl.
 */
package com.renroria.classring.data.entity.entity.me;

import com.renroria.classring.data.entity.entity.CommonEntity;

public class UploadUserIconEntity extends CommonEntity {
    public String iconUrl;
}
