/*
 * Describes the same image element as JsImageFromJsModel, with an added int num and urls given as
 * UrlsBean entries that each pair a url with its own index string. Both the outer class and the
 * nested bean implement Serializable, so a whole instance, list entries included, can go through
 * Java serialization as long as the list instance is serializable too. Accessors are plain reads
 * and writes with no validation.
 */
package com.renroria.classring.presentation.model.programs;

import java.io.Serializable;
import java.util.List;

public class JsImageFromJsModel2 implements Serializable {

    private String clickCount;
    private String ed_id;
    private String groupId;
    private String img_cover;
    /**
     * An int, unlike the other fields which are all strings; it is not compared with the size of
     * urls.
     */
    private int num;
    private String width;
    private String height;
    private List<UrlsBean> urls;


    public String getClickCount () {
        return clickCount;
    }

    public String getEd_id () {
        return ed_id;
    }

    public String getGroupId () {
        return groupId;
    }

    public String getHeight () {
        return height;
    }

    public String getImg_cover () {
        return img_cover;
    }

    public int getNum () {
        return num;
    }

    public List <UrlsBean> getUrls () {
        return urls;
    }

    public String getWidth () {
        return width;
    }

    public void setClickCount (String clickCount) {
        this.clickCount = clickCount;
    }

    public void setEd_id (String ed_id) {
        this.ed_id = ed_id;
    }

    public void setGroupId (String groupId) {
        this.groupId = groupId;
    }

    public void setHeight (String height) {
        this.height = height;
    }

    public void setImg_cover (String img_cover) {
        this.img_cover = img_cover;
    }

    public void setNum (int num) {
        this.num = num;
    }

    public void setUrls (List <UrlsBean> urls) {
        this.urls = urls;
    }

    public void setWidth (String width) {
        this.width = width;
    }

    /**
     * urls prints through UrlsBean.toString, giving entries of the form UrlsBean{url='...',
     * index='...'}.
     */
    @Override
    public String toString () {

        return "JsImageFromJsModel2{" +
                "clickCount='" + clickCount + '\'' +
                ", ed_id='" + ed_id + '\'' +
                ", groupId='" + groupId + '\'' +
                ", img_cover='" + img_cover + '\'' +
                ", num=" + num +
                ", width='" + width + '\'' +
                ", height='" + height + '\'' +
                ", urls=" + urls +
                '}';
    }

    /**
     * Static nested class, so it can be created without an outer instance, as new
     * JsImageFromJsModel2.UrlsBean().
     */
    public static class UrlsBean implements Serializable {

        private String url;
        /**
         * Held as a String, so sorting by it as text would put "10" before "2"; parse it first to
         * compare numerically.
         */
        private String index;


        public String getIndex () {
            return index;
        }

        public String getUrl () {
            return url;
        }

        public void setIndex (String index) {
            this.index = index;
        }

        public void setUrl (String url) {
            this.url = url;
        }

        @Override
        public String toString () {

            return "UrlsBean{" +
                    "url='" + url + '\'' +
                    ", index='" + index + '\'' +
                    '}';
        }
    }
}
