/*
 * Declares a view with loading toggles, a text display, and a result taking an int code and an int
 * count.
 */
package com.renroria.classring.presentation.interfaces.news;

public interface NewsView {

    void showLoading();

    void hideLoading();

    void showTastText();

    void resultLoadScreenListCount(int code, int msg);

}
