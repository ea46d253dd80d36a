/*
 * Adds public ed_id and index strings to CommonEntity. index is a String here, while
 * JsImgToJsEntity keeps img_index as an int.
 */
package com.renroria.classring.data.entity.entity.programs;

import com.renroria.classring.data.entity.entity.CommonEntity;

public class UploadImgEntity extends CommonEntity {
    public String ed_id;
    public String index;

    @Override
    public String toString() {
        return super.toString()+"UploadImgEntity{" +
                "ed_id='" + ed_id + '\'' +
                ", index='" + index + '\'' +
                '}';
    }
}
