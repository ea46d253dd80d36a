/*
 * Handles two requests for the account screen, loading the user's icon and logging out, each
 * through its own use case. loadUserIcon and logout set the user id on the matching use case and
 * start it. The matching subscriber then passes the error code to the view, plus the URL for the
 * icon, or passes the error message on failure.
 */
package com.renroria.classring.presentation.presenter.me;

import com.renroria.classring.domain.beans.Common;
import com.renroria.classring.domain.beans.me.DataUserIcon;
import com.renroria.classring.domain.interactor.DefaultSubscriber;
import com.renroria.classring.domain.interactor.GetLogOut;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.me.GetUserIcon;
import com.renroria.classring.presentation.interfaces.me.LogOutView;

public class LogOutPresenter {
    private LogOutView view;
    private final UseCase useCase;
    private final UseCase userIconUseCase;

    public LogOutPresenter(UseCase useCase, UseCase userIconUseCase) {
        this.useCase = useCase;
        this.userIconUseCase=userIconUseCase;
    }

    /**
     * Cancels both requests but keeps the view reference.
     */
    public void detach() {
        useCase.unsubscribe();
        userIconUseCase.unsubscribe();
    }

    public void attachView(LogOutView view) {
        this.view = view;
    }

    /**
     * Requires userIconUseCase to be a GetUserIcon, because it is cast before the id is set.
     */
    public void loadUserIcon(String userId) {
        ((GetUserIcon)userIconUseCase).setUserId(userId);
        userIconUseCase.execute(new UserIconDataSubsciber());
    }

    /**
     * Requires useCase to be a GetLogOut, for the same reason.
     */
    public void logout(String userId) {
        ((GetLogOut)useCase).setUserId(userId);
        useCase.execute(new LogOutSubsciber());
    }

    private final class LogOutSubsciber extends DefaultSubscriber<Common> {
        @Override
        public void onNext(Common common) {
            super.onNext(common);
            // A null reply is ignored and the view gets no callback.
            if (common != null) {
                view.resultLogOut(common.errorCode);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.errerResult(e.getMessage());
        }
    }

    private final class UserIconDataSubsciber extends DefaultSubscriber<DataUserIcon> {
        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(DataUserIcon dataUserIcom) {
            super.onNext(dataUserIcom);
            if (dataUserIcom != null) {
                view.getUserIconEnd(dataUserIcom.iconUrl, dataUserIcom.errorCode);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.errerResult(e.getMessage());
        }
    }
}
