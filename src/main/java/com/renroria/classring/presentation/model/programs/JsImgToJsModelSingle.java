/*
 * A single shared instance, created when the class loads, keeps a growing list of
 * JsImgToJsModelBean copies; setData appends to it and clear empties it.
 */
package com.renroria.classring.presentation.model.programs;

import java.util.ArrayList;
import java.util.List;

public class JsImgToJsModelSingle {

    private static final JsImgToJsModelSingle holder = new JsImgToJsModelSingle();


    public static JsImgToJsModelSingle getInstance() {
        return holder;
    }

    private JsImgToJsModelSingle() {
    }

    public List<JsImgToJsModelBean> jsImgToJsModelBeanList = new ArrayList<>();

    public void clear(){
        jsImgToJsModelBeanList.clear();
    }
    public void setData(JsImgToJsModel jsImgToJsModelNew){
        // Each incoming bean is copied into a new one so later edits to the source miss the shared
        // list; entries are appended, so call clear first to replace the contents.
        for (JsImgToJsModelBean jsImgToJsModelBean : jsImgToJsModelNew.jsImgToJsModelBeanList) {
            JsImgToJsModelBean jsImgToJsModelBean1 = new JsImgToJsModelBean();
            jsImgToJsModelBean1.setData(jsImgToJsModelBean);
            holder.jsImgToJsModelBeanList.add(jsImgToJsModelBean1);
        }
    }

}
