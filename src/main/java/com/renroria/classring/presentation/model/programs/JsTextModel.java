/*
 * Holds the settings of one text element, namely id, size, color, text, opacity, strong and
 * shadow, each as a String, with one getter and setter per field and no conversion or checks.
 * Because even size and opacity are strings, any parsing into numbers or booleans is left to the
 * caller. It implements Serializable, and toString prints all seven values in declaration order.
 */
package com.renroria.classring.presentation.model.programs;

import java.io.Serializable;

public class JsTextModel implements Serializable {

    private String ed_id;
    private String ed_size;
    private String ed_color;
    private String ed_text;
    private String ed_opacity;
    private String ed_strong;
    private String ed_shadow;

    public String getEd_color() {
        return ed_color;
    }

    public String getEd_id() {
        return ed_id;
    }

    public String getEd_opacity() {
        return ed_opacity;
    }

    public String getEd_shadow() {
        return ed_shadow;
    }

    public String getEd_size() {
        return ed_size;
    }

    public String getEd_strong() {
        return ed_strong;
    }

    public String getEd_text() {
        return ed_text;
    }

    public void setEd_color(String ed_color) {
        this.ed_color = ed_color;
    }

    public void setEd_id(String ed_id) {
        this.ed_id = ed_id;
    }

    public void setEd_opacity(String ed_opacity) {
        this.ed_opacity = ed_opacity;
    }

    public void setEd_shadow(String ed_shadow) {
        this.ed_shadow = ed_shadow;
    }

    public void setEd_size(String ed_size) {
        this.ed_size = ed_size;
    }

    public void setEd_strong(String ed_strong) {
        this.ed_strong = ed_strong;
    }

    public void setEd_text(String ed_text) {
        this.ed_text = ed_text;
    }

    /**
     * Values print inside single quotes, so a null field shows as ed_text='null'.
     */
    @Override
    public String toString() {
        return "JsTextModel{" +
                "ed_id='" + ed_id + '\'' +
                ", ed_size='" + ed_size + '\'' +
                ", ed_color='" + ed_color + '\'' +
                ", ed_text='" + ed_text + '\'' +
                ", ed_opacity='" + ed_opacity + '\'' +
                ", ed_strong='" + ed_strong + '\'' +
                ", ed_shadow='" + ed_shadow + '\'' +
                '}';
    }
}
