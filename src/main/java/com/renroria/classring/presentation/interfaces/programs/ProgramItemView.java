/*
 * Declares the program-list view: the list is rendered with an int code, setup happens through
 * three init methods, and the current program and deletion outcomes come back through separate
 * callbacks.
 */
package com.renroria.classring.presentation.interfaces.programs;

import com.renroria.classring.domain.beans.screens.DataCurrentProgram;
import com.renroria.classring.presentation.interfaces.LoadDataView;
import com.renroria.classring.presentation.model.programs.ProgramListBeanModel;

import java.util.Collection;

public interface ProgramItemView extends LoadDataView {
    void renderProgramList(int code, Collection<ProgramListBeanModel> model);

    void loadProgramListEnd(boolean Success, int code);

    void initRefreshView();

    void initData();

    void initListener();

    void getCurrentProgramEnd(DataCurrentProgram data);

    void deleteProgramResult();

    void errerDelProgramResult(String errorcode);

    void hideEmpty();

    /**
     * Passes page and pageSize along with the success flag and message, so the view can tell which
     * page the deletion affected.
     */
    void delProgramEnd(boolean Success, String message, int page, int pageSize);

}
