/*
 * Declares the program-list side that the TestProgramHelp1 host calls: loading and current-program
 * lookups by group, and entering, confirming and leaving delete mode.
 */
package com.renroria.classring.presentation.interfaces.programs;

public interface TestProgramHelp2 {

    void getLoadProgramList(String groupId, String mGroupName);

    void showDeleteModel(int position);

    void deleteButtonClick();

    void getCurrentProgram(String groupID, String mGroupName);

    void breadDelPresenter();

    boolean getIsShowDeleteModel();

    void done(boolean bool);

    void getSelectedProgramToDel();

    void hideDeleteUI();

    void showDeleteUI();
}
