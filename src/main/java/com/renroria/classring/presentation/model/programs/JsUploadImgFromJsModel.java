/*
 * Pairs a group id with a list of JsUploadImgDataBean entries; the list is stored and returned by
 * reference, not copied.
 */
package com.renroria.classring.presentation.model.programs;

import java.io.Serializable;
import java.util.List;

public class JsUploadImgFromJsModel implements Serializable {
    private String groupId;
    private List<JsUploadImgDataBean> data;

    public List<JsUploadImgDataBean> getData() {
        return data;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setData(List<JsUploadImgDataBean> data) {
        this.data = data;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
