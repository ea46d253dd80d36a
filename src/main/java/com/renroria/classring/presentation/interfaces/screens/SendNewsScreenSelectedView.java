/*
 * Callback contract with one method beyond LoadDataView's, which hands over the loaded screens as
 * a list.
 */
package com.renroria.classring.presentation.interfaces.screens;

import com.renroria.classring.presentation.interfaces.LoadDataView;
import com.renroria.classring.presentation.model.screens.ScreenListModel;

import java.util.List;

/**
 * The screen picker of sending a notice.
 */
public interface SendNewsScreenSelectedView extends LoadDataView {

    void loadScreenListEnd(List<ScreenListModel> screens);
}
