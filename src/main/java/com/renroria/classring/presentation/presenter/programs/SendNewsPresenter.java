/*
 * Loads the user's screen list for choosing where news is sent. loadScreenList sets the loading
 * state and starts one GetScreenList request in place of any earlier one. The subscriber passes
 * the mapped list to the view only when errorCode is 0, and otherwise just ends loading. A thrown
 * error shows retry together with a generic message from string resources.
 */
package com.renroria.classring.presentation.presenter.programs;

import com.renroria.classring.domain.beans.screens.DataScreenList;
import com.renroria.classring.domain.interactor.DefaultSubscriber;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.screens.GetScreenList;
import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.interfaces.screens.SendNewsScreenSelectedView;
import com.renroria.classring.presentation.mapper.mapper.ScreenModelDataMapper;
import com.renroria.classring.presentation.model.screens.ScreenListModel;

import java.util.List;

public class SendNewsPresenter {
    private SendNewsScreenSelectedView view;
    private UseCase useCase;
    private ScreenModelDataMapper mapper;
    /**
     * Kept from the last loadScreenList call and passed to the use case.
     */
    private String userId;

    public SendNewsPresenter(UseCase useCase, ScreenModelDataMapper mapper) {
        this.useCase = useCase;
        this.mapper = mapper;
    }

    public void stop() {
        useCase.unsubscribe();
    }

    public void setView(SendNewsScreenSelectedView view) {
        this.view = view;
    }

    public void loadScreenList(String user) {
        this.userId = user;
        // The view must be set before this call, since it is used here without a null check.
        view.hideRetry();
        view.showLoading();
        ((GetScreenList) useCase).setUserId(userId);
        useCase.unsubscribe();
        useCase.execute(new GetScreenListSubscriber());
    }

    private class GetScreenListSubscriber extends DefaultSubscriber<DataScreenList> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(DataScreenList dataScreenList) {
            super.onNext(dataScreenList);
            if (view != null) {
                view.hideLoading();
                view.hideRetry();
            }
            if (dataScreenList != null) {
                // Mapping happens before errorCode is checked, so a reply with a non-zero code is
                // still mapped but never shown.
                List<ScreenListModel> beanModels = (List<ScreenListModel>) mapper.mapScreenList(dataScreenList.getList());
                if (dataScreenList.errorCode == 0) {
                    view.loadScreenListEnd(beanModels);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (view != null) {
                view.hideLoading();
                view.showRetry();
                // Resolving the generic message needs view.context().
                view.showError(view.context().getString(R.string.exception_message_generic));
            }
        }
    }
}
