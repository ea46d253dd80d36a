package com.renroria.classring.presentation.interfaces.screens;

import android.content.Context;

/**
 * The screen shown after registering, which loads the user's data before going on.
 */
public interface ActivityScanView {

    Context context();

    /**
     * code is 0 on success, otherwise the server's code.
     */
    void loadEnd(boolean success, int code);

    void resultError(String msg);
}
