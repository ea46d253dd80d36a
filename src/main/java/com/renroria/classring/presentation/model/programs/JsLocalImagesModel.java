package com.renroria.classring.presentation.model.programs;

import java.util.List;

/**
 * The template's pictures the page asks the app to fetch to local files: for each picture the
 * element id, its index within that element, its address and the address of its cover mask
 * ("" when the element has none).
 */
public class JsLocalImagesModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String index;
        private String url;
        private String coverUrl;

        public String getId() {
            return id;
        }

        public String getIndex() {
            return index;
        }

        public String getUrl() {
            return url;
        }

        public String getCoverUrl() {
            return coverUrl;
        }
    }
}
