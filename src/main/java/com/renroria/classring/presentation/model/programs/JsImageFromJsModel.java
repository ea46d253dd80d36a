/*
 * Describes one image element with string fields for click count, ed_id, group id, cover, width
 * and height plus a list of url strings. Every value, width and height included, is kept as a
 * String, so callers must parse numbers themselves. The class is Serializable, which at write time
 * also requires the list placed in urls to be serializable.
 */
package com.renroria.classring.presentation.model.programs;

import java.io.Serializable;
import java.util.List;

public class JsImageFromJsModel implements Serializable{

    private String clickCount;
    private String ed_id;
    private String groupId;
    private String img_cover;
    /**
     * JsImageFromJsModel2 replaces this plain url list with UrlsBean entries that pair each url
     * with an index.
     */
    private List<String> urls;
    private String width;
    private String height;
    public String getClickCount() {
        return clickCount;
    }

    public String getEd_id() {
        return ed_id;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getHeight() {
        return height;
    }

    public String getImg_cover() {
        return img_cover;
    }

    public List<String> getUrls() {
        return urls;
    }

    public String getWidth() {
        return width;
    }

    public void setClickCount(String clickCount) {
        this.clickCount = clickCount;
    }

    public void setEd_id(String ed_id) {
        this.ed_id = ed_id;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setImg_cover(String img_cover) {
        this.img_cover = img_cover;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    /**
     * The urls list prints through its own toString, e.g. [a, b].
     */
    @Override
    public String toString() {
        return "JsImageFromJsModel{" +
                "clickCount='" + clickCount + '\'' +
                ", ed_id='" + ed_id + '\'' +
                ", groupId='" + groupId + '\'' +
                ", img_cover='" + img_cover + '\'' +
                ", urls=" + urls +
                ", width='" + width + '\'' +
                ", height='" + height + '\'' +
                '}';
    }
}
