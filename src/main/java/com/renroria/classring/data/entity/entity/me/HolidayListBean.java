/*
 * One holiday entry with an id, a language_key and a display name, each a private String behind a
 * getter and setter; HolidayEntity holds a list of these.
 */
package com.renroria.classring.data.entity.entity.me;

public class HolidayListBean {
    private String holidayId;
    /**
     * The getLanguage_key and setLanguage_key accessors carry the same underscore form, so a
     * rename must change the field and both accessors together.
     */
    private String language_key;
    private String name;

    public String getHolidayId() {
        return holidayId;
    }

    public String getLanguage_key() {
        return language_key;
    }

    public String getName() {
        return name;
    }

    public void setHolidayId(String holidayId) {
        this.holidayId = holidayId;
    }

    public void setLanguage_key(String language_key) {
        this.language_key = language_key;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "HolidayListBean{" +
                "holidayId='" + holidayId + '\'' +
                ", language_key='" + language_key + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
