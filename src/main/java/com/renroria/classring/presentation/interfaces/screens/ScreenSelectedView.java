package com.renroria.classring.presentation.interfaces.screens;

import com.renroria.classring.presentation.model.screens.ScreenListModel;
import com.renroria.classring.presentation.model.screens.ScreenListSelectModel;

import java.util.List;

/**
 * The screen picker of a program release.
 */
public interface ScreenSelectedView {

    /**
     * list is null when code is not 0.
     */
    void getScreenListEnd(List<ScreenListModel> list, int code);

    void backProgramName(ScreenListSelectModel screens, String programName);
}
