/*
 * One image entry with public click count, ed_id, image index and url fields.
 */
package com.renroria.classring.presentation.model.programs;

import java.io.Serializable;

public class JsImgToJsModelBean implements Serializable {
    public String clickCount;
    public String ed_id;
    public int img_index;
    public String url;

    /**
     * Copies all four fields from the given bean into this one; strings are shared by reference,
     * and a null argument throws NullPointerException.
     */
    public void setData(JsImgToJsModelBean jsImgToJsModelBean) {
        ed_id = jsImgToJsModelBean.ed_id;
        img_index = jsImgToJsModelBean.img_index;
        url = jsImgToJsModelBean.url;
        clickCount = jsImgToJsModelBean.clickCount;
    }
    @Override
    public String toString() {
        return "JsImgToJsModelBean{" +
                "clickCount='" + clickCount + '\'' +
                ", ed_id='" + ed_id + '\'' +
                ", img_index=" + img_index +
                ", url='" + url + '\'' +
                '}';
    }
}
