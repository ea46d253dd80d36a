/*
 * Declares a view whose only addition to LoadDataView is receiving a ScreenMsgModel.
 */
package com.renroria.classring.presentation.interfaces.programs;

import com.renroria.classring.presentation.interfaces.LoadDataView;
import com.renroria.classring.presentation.model.screens.ScreenMsgModel;

public interface ProgramListView extends LoadDataView {

    void loadMsgEnd(ScreenMsgModel data);

}
