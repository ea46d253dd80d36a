/*
 * Holds one uploaded image's click count, ed_id, index and url as strings behind getters and
 * setters; it is the element type of JsUploadImgFromJsModel's data list and implements
 * Serializable.
 */
package com.renroria.classring.presentation.model.programs;

import java.io.Serializable;

public class JsUploadImgDataBean implements Serializable {
    private String clickCount;
    private String ed_id;
    /**
     * A String, unlike the int img_index in JsImgToJsModelBean.
     */
    private String index;
    private String url;

    public String getClickCount() {
        return clickCount;
    }

    public String getEd_id() {
        return ed_id;
    }

    public String getIndex() {
        return index;
    }

    public String getUrl() {
        return url;
    }

    public void setClickCount(String clickCount) {
        this.clickCount = clickCount;
    }

    public void setEd_id(String ed_id) {
        this.ed_id = ed_id;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
