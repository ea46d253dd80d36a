package com.renroria.classring.presentation.interfaces.screens;

import com.renroria.classring.presentation.model.screens.ScreenMsgModel;

/**
 * A view that reads and changes one screen's settings; each back* method reports the server's
 * code for one request, and the *Error methods report a request that failed to reach it.
 */
public interface ScreenSettingView {

    void initBeanData();

    /**
     * screenMsg is null when the reply could not be read.
     */
    void backGetScreenMsgEnd(ScreenMsgModel screenMsg, int code);

    void backGetScreenVersion(String version, int code);

    void backUpdataScreenVersion(int code);

    void backSetScreenName(int code);

    void backSetScreenRet(int code);

    void backSetScreenState(int state, int code);

    void backSetScreenWorkTime(int code, String startTime, String endTime, int workTime);

    void backRestartScreen(int code);

    void backShoutDownScreen(int code);

    void backDeleteScreen(int code);

    void backCleanScreen(String freeStorage, int code);

    void backError(String msg);

    void backRestartError(String msg);

    void backPlayError(String msg);

    void backUpdataError(String msg);

    void backTimeError(String msg);
}
