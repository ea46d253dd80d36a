package com.renroria.classring.presentation.interfaces.screens;

import android.content.Context;

/**
 * The naming step of adding a scanned screen.
 */
public interface NewScreenView {

    Context context();

    /**
     * code is 0 on success, otherwise the server's code.
     */
    void newLoadEnd(boolean success, int code);

    void newResultError(String msg);
}
