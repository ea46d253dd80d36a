/*
 * Plain holder for one image reference: a String clickCount, ed_id, an int img_index and url. It
 * is the only *Entity class here that does not extend CommonEntity.
 */
package com.renroria.classring.data.entity.entity.programs;

public class JsImgToJsEntity{
    public String clickCount;
    public String ed_id;
    public int img_index;
    public String url;

    @Override
    public String toString() {
        return "JsImgToJsEntity{" +
                "clickCount='" + clickCount + '\'' +
                ", ed_id='" + ed_id + '\'' +
                ", img_index=" + img_index +
                ", url='" + url + '\'' +
                '}';
    }
}
