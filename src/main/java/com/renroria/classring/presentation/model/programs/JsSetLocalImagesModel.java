/*
 * Three public string fields, id, index and url, with no behavior.
 */
package com.renroria.classring.presentation.model.programs;

public class JsSetLocalImagesModel {
    public String id;
    public String index;
    public String url;
}
