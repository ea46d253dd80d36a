/*
 * One vocation entry with language_key, vocationId and name as private Strings behind getters and
 * setters; VocationEntity holds a list of these, in the same layout as HolidayListBean.
 */
package com.renroria.classring.data.entity.entity.me;

public class VocationListBean {
    private String language_key;
    /**
     * setVocationId stores any value, including null, which toString then prints as the text null.
     */
    private String vocationId;
    private String name;

    public String getLanguage_key() {
        return language_key;
    }

    public String getName() {
        return name;
    }

    public String getVocationId() {
        return vocationId;
    }

    public void setLanguage_key(String language_key) {
        this.language_key = language_key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVocationId(String vocationId) {
        this.vocationId = vocationId;
    }

    @Override
    public String toString() {
        return "VocationListBean{" +
                "language_key='" + language_key + '\'' +
                ", vocationId='" + vocationId + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
