/*
 * Declares the program-status view: the status list arrives with an int code, and the rest covers
 * resending, deletion, progress dialogs, empty state and text enabling.
 */
package com.renroria.classring.presentation.interfaces.me;

import com.renroria.classring.presentation.interfaces.LoadDataView;
import com.renroria.classring.presentation.model.me.DeleteProcessModel;
import com.renroria.classring.presentation.model.me.ProgramProcessListModel;

import java.util.List;

public interface SendStatusView extends LoadDataView {

    void loadProgramStatusEnd(int code, List<ProgramProcessListModel> data);

    void reSendSucceed();

    void reSendFaild();

    void showProgressDialog();

    void hideProgressDialog();

    /**
     * Besides the deleted item's data, it passes totalPage, page and itemPosition, so the view can
     * adjust its paged list and the row in place.
     */
    void deleteOneEnd(DeleteProcessModel data, int totalPage, int page, int itemPosition);

    void deleteAllEnd();

    /**
     * The error code arrives as a String, unlike the int code in loadProgramStatusEnd.
     */
    void deleteError(String errorcode);

    void showEmpty();

    void hideEmpty();

    void setTextEnable(boolean bool);

    void reSendProgramError(String errorMSG);
}
