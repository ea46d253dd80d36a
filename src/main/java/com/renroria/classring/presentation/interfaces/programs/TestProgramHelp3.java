/*
 * Declares the news-list counterpart of TestProgramHelp2, with a news load and delete-mode
 * controls but no current-program lookup.
 */
package com.renroria.classring.presentation.interfaces.programs;

public interface TestProgramHelp3 {

    void getLoadNewsList(String groupId, String mGroupName);

    void showDeleteModel(int position);

    void deleteButtonClick();

    void breadDelPresenter();

    boolean getIsShowDeleteModel();

    void done(boolean bool);

    void getSelectedNewsToDel();

    void hideDeleteUI();

    void showDeleteUI();


}
