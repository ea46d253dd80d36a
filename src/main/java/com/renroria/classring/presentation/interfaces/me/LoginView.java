/*
 * Declares login-screen callbacks; its two completion methods each report a success flag together
 * with an int code.
 */
package com.renroria.classring.presentation.interfaces.me;

import com.renroria.classring.presentation.interfaces.LoadDataView;

public interface LoginView extends LoadDataView {

    void initData();
    void logInEnd(boolean Success, int code);
    void logInGetDataEnd(boolean Success, int code);
}
