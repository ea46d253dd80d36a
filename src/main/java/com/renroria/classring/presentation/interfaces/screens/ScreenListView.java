package com.renroria.classring.presentation.interfaces.screens;

import com.renroria.classring.presentation.interfaces.LoadDataView;
import com.renroria.classring.presentation.model.screens.CurrentProgramModel;
import com.renroria.classring.presentation.model.screens.ScreenListBeanModel;
import com.renroria.classring.presentation.model.screens.ScreenListModel;
import com.renroria.classring.presentation.model.screens.ScreenStateModel;

import java.util.Collection;

/**
 * A view showing the user's screens, with the state and current program of each.
 */
public interface ScreenListView extends LoadDataView {

    void renderScreenList(Collection<ScreenListModel> screens);

    void renderScreenListBean(Collection<ScreenListBeanModel> screens);

    void loadScreenListEnd(boolean success, int code);

    void loadCurrnetProgramEnd(String teid, int code, CurrentProgramModel currentProgramModel);

    /**
     * currentProgramModel is null when the screen reports state 0.
     */
    void loadScreenStateEnd(String teid, int code, ScreenStateModel screenState, CurrentProgramModel currentProgramModel);

    void reFreshScreenList();

    void errerScreenData(String msg);
}
