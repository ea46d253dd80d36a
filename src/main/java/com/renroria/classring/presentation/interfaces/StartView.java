/*
 * Login view adding success and failure callbacks to LoadDataView's loading and error hooks.
 */
package com.renroria.classring.presentation.interfaces;

public interface StartView  extends LoadDataView {
    void loginSuccess();
    void loginFaile();
}
