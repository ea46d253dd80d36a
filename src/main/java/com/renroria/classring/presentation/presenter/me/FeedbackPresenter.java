/*
 * Sends a feedback message, with the user id and phone, through a use case and passes the server's
 * error code or the failure message to the view. submitFeedback sets the arguments and starts the
 * request, and the inner subscriber delivers the result.
 */
package com.renroria.classring.presentation.presenter.me;

import com.renroria.classring.domain.beans.Common;
import com.renroria.classring.domain.interactor.DefaultSubscriber;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.me.GetSetCommon;
import com.renroria.classring.presentation.interfaces.BeanView;

public class FeedbackPresenter {
    private final UseCase useCase;
    private BeanView view;

    public FeedbackPresenter(UseCase useCase) {
        this.useCase = useCase;
    }

    /**
     * Only stops the request; the view reference stays set.
     */
    public void detach() {
        useCase.unsubscribe();
    }

    public void attachView(BeanView view) {
        this.view = view;
    }



    /**
     * The use case must be a GetSetCommon, because it is cast before the arguments are set.
     */
    public void submitFeedback(String userId, String content, String phone) {
        ((GetSetCommon) useCase).setArguments(userId, content, phone);
        useCase.execute(new SetCommonSubscriber());
    }

    private final class SetCommonSubscriber extends DefaultSubscriber<Common> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(Common common) {
            super.onNext(common);
            // A null reply is ignored, so the view gets no callback.
            if (null != common) {
                view.resultSetUserData(common.errorCode);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.errerResult(e.getMessage());
        }
    }
}
