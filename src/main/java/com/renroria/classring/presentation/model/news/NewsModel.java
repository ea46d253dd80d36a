package com.renroria.classring.presentation.model.news;

import java.io.Serializable;

/**
 * One notice shown on a screen: its id, its text, where it shows (position) and whether it is
 * ticked in the delete mode of the list.
 */
public class NewsModel implements Serializable {

    public String mid;
    public String content;
    public int position;
    public boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
