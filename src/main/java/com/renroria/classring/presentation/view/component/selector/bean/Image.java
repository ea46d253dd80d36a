/*
 * Carries one image path; the selector builds one for the tapped image.
 */
package com.renroria.classring.presentation.view.component.selector.bean;

/**
 * 相册里的一张图片
 */
public class Image {
    /**
     * 图片文件的绝对路径
     */
    public String path;

    public Image(String path) {
        this.path = path;
    }
}
