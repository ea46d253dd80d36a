/*
 * Loads the user's screen list and reports to the view the total count and how many entries have a
 * non-zero status. loadScreenList shows loading, sets the user id on the use case, cancels any
 * earlier run and executes again. The subscriber hides loading and then reports either counts or
 * an empty view. Every view call except the count report goes through a helper that skips it when
 * no view is set.
 */
package com.renroria.classring.presentation.presenter.programs;

import com.renroria.classring.domain.beans.screens.DataScreenList;
import com.renroria.classring.domain.beans.screens.ScreenListBean;
import com.renroria.classring.domain.interactor.DefaultSubscriber;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.screens.GetScreenList;
import com.renroria.classring.presentation.interfaces.news.NewsView;

import java.util.List;

public class NewsPresenter {
    private final UseCase screenListUseCase;
    private NewsView view;

    public NewsPresenter(UseCase screenListUseCase) {
        this.screenListUseCase = screenListUseCase;
    }

    private void showLoading() {
        if (view != null) {
            view.showLoading();
        }
    }

    private void showEmptyView() {
        if (view != null) {
            view.showTastText();
        }
    }

    private void hideLoading() {
        if (view != null) {
            view.hideLoading();
        }
    }

    public void unsubscribe() {
        screenListUseCase.unsubscribe();
    }

    public void setView(NewsView view1) {
        this.view = view1;
    }

    /**
     * Setting the user id before execute is required, because the use case reads it when it runs.
     * Unsubscribing first drops the previous request's subscriber, so an older result cannot
     * arrive after a newer one.
     */
    public void loadScreenList(String userId) {

        showLoading();

        ((GetScreenList) screenListUseCase).setUserId(userId);
        screenListUseCase.unsubscribe();
        screenListUseCase.execute(new GetScreenListSubscruber());
    }

    private class GetScreenListSubscruber extends DefaultSubscriber<DataScreenList> {
        /**
         * Counts entries whose status is not 0, and a null list counts as 0. For example, statuses
         * 0, 1 and 2 give 2.
         */
        private int countActive(List<ScreenListBean> beans) {
            int re = 0;
            if (beans != null) {
                for (ScreenListBean bean : beans) {
                    if (bean.getStatus() != 0) {
                        re++;
                    }
                }
            }
            return re;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(DataScreenList dataScreenList) {
            super.onNext(dataScreenList);
            hideLoading();
            // A null response shows the empty view. A non-null one reports the server count
            // together with the active count, but only when a view is attached.
            if (dataScreenList != null) {
                if (view != null) {
                    view.resultLoadScreenListCount(dataScreenList.getCount(), countActive(dataScreenList.getList()));
                }
            } else {
                showEmptyView();
            }
        }

        /**
         * A failed load gets the same empty view as a null response.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideLoading();
            showEmptyView();
        }
    }
}
