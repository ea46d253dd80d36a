/*
 * Declares the callbacks for the published-status screen: progress dialog control, paged and
 * single-item loads, resending, deleting, and list-end and empty states. Each operation has its
 * own success and failure method rather than sharing a code, except showErrorCodeText, which takes
 * a bare int code.
 */
package com.renroria.classring.presentation.interfaces.me;

import com.renroria.classring.presentation.interfaces.LoadDataView;
import com.renroria.classring.presentation.model.circleclass.AllClassCircleProgressListModle;
import com.renroria.classring.presentation.model.circleclass.ClassCircleProgressListModle;
import com.renroria.classring.presentation.model.me.DeleteProcessModel2;

public interface SendStatusInterface extends LoadDataView {
    void showProgressDialog(String message);

    void hideProgressDialog();

    /**
     * Delivers a whole page as an AllClassCircleProgressListModle, while the single-item load
     * below uses ClassCircleProgressListModle.
     */
    void loadOnePageSendStatusSuccess(AllClassCircleProgressListModle data);

    void loadOnePageSendStatusFaild();

    void loadCurrentSendStatusSuccess(ClassCircleProgressListModle data);

    void loadCurrentSendStatusFaild();

    void showErrorCodeText(int code);

    void reSendSucceed(ClassCircleProgressListModle model);

    void reSendFaild();

    void setEditeButtonEnable(boolean bool);

    /**
     * Deletion can signal success with its data, a separate finish, or a failure, so the finish
     * callback and the result callbacks are distinct methods.
     */
    void deletePublishSuccess(DeleteProcessModel2 deleteProgramModels);

    void deletePublishFinish();

    void deletePublishFaild();

    /**
     * Called with no arguments, so the view has to know on its own that no further page exists.
     */
    void arriveLastPage();

    void hideEmpty();
}
