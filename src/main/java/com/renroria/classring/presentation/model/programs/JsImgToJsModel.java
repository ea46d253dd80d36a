/*
 * Serializable wrapper around one public list of JsImgToJsModelBean entries, which
 * JsImgToJsModelSingle reads.
 */
package com.renroria.classring.presentation.model.programs;

import java.io.Serializable;
import java.util.List;

public class JsImgToJsModel implements Serializable {
    public List<JsImgToJsModelBean> jsImgToJsModelBeanList;
}
