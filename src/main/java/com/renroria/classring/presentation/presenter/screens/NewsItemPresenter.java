/*
 * Loads a user's news message list and deletes chosen messages one at a time. loadNewsList
 * restarts the list use case and either renders the mapped result or shows a retry state.
 * deleteNews walks the chosen list by index: each delete is posted to the main looper with a 500
 * ms delay, and DeleteSubscriber schedules the next index only after a success, so deletes run
 * strictly in order. The handler, the pending runnable and the two use cases are shared state.
 * destroy clears them, which stops any further scheduling.
 */
package com.renroria.classring.presentation.presenter.screens;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.renroria.classring.domain.beans.Common;
import com.renroria.classring.domain.beans.news.DataMessageList;
import com.renroria.classring.domain.interactor.DefaultSubscriber;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.programs.GetDeleteMessage;
import com.renroria.classring.domain.interactor.programs.GetMessageList;
import com.renroria.classring.presentation.interfaces.NewsItemView;
import com.renroria.classring.presentation.mapper.mapper.NewsModelDataMapper;
import com.renroria.classring.presentation.model.news.NewsModel;
import com.renroria.classring.presentation.view.activity.programs.NewsTextActivity;

import java.util.Collection;
import java.util.List;

public class NewsItemPresenter {
    /**
     * Posts delayed delete steps on the main thread. destroy sets it to null, after which
     * scheduleDeleteNews does nothing.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds only the latest pending delete step. A new schedule cancels one still waiting, so at
     * most one step is queued at a time.
     */
    private Runnable deleteRunnable;

    private NewsItemView view;
    private String userId;
    private String teid;

    private UseCase messageListUseCase;
    private UseCase deleteMessageUseCase;
    private NewsModelDataMapper newsModelDataMapper;

    public NewsItemPresenter(UseCase getMessageList, UseCase getDeleteMessage, NewsModelDataMapper newsModelDataMapper) {
        this.messageListUseCase = getMessageList;
        this.deleteMessageUseCase = getDeleteMessage;
        this.newsModelDataMapper = newsModelDataMapper;
    }

    public void onStart() {

    }

    public void openNewsText(Context context, String title, NewsModel newsModel) {
        context.startActivity(NewsTextActivity.getCallingIntent(context, title, newsModel.content));
    }

    public void setView(NewsItemView view) {
        this.view = view;
    }

    public void loadNewsList(String userId, String teid) {
        this.userId = userId;
        this.teid = teid;

        if (this.view != null) {
            this.view.hideRetry();
            this.view.hideEmpty();
            this.view.showLoading();
        }

        // Drops any earlier list request before the arguments change, so this subscriber is the
        // one bound to the new teid and user.
        this.messageListUseCase.unsubscribe();
        ((GetMessageList) messageListUseCase).setArguments(teid, userId);
        messageListUseCase.execute(new GetMessageListSubscriber());
    }

    public void deleteNews(String teid, List<NewsModel> newsModelList, String userId) {
        this.teid = teid;
        this.userId = userId;
        scheduleDeleteNews(teid, newsModelList, userId, 0);
    }

    /**
     * When the runnable runs, index must be a valid position in newsModelList, because the
     * runnable reads that item's mid to build the request.
     */
    private void scheduleDeleteNews(final String teid, final List<NewsModel> newsModelList, final String userId, final int index) {
        if (mainHandler != null) {
            if (newsModelList != null) {
                if (deleteRunnable != null) {
                    mainHandler.removeCallbacks(deleteRunnable);
                }
                deleteRunnable = new Runnable() {
                    @Override
                    public void run() {
                        ((GetDeleteMessage) deleteMessageUseCase).setArguments(teid, userId, newsModelList.get(index).mid);
                        deleteMessageUseCase.unsubscribe();
                        deleteMessageUseCase.execute(new DeleteSubscriber(newsModelList, teid, userId, index));
                    }
                };

                // Each step runs 500 ms after it is scheduled. The gap between two deletes is
                // therefore this delay plus the time the previous request takes.
                mainHandler.postDelayed(deleteRunnable, 500);
            }
        }
    }

    public void onStop() {

    }

    public void destroy() {
        // A queued step is removed first, then mainHandler is nulled. A DeleteSubscriber callback
        // arriving later therefore cannot post the next step.
        if (mainHandler != null && deleteRunnable != null) {
            mainHandler.removeCallbacks(deleteRunnable);
        }
        messageListUseCase.unsubscribe();
        deleteMessageUseCase.unsubscribe();
        this.view = null;
        this.mainHandler = null;
    }

    public void initViewData() {
        if (view != null) {
            view.initData();
        }
    }

    public void initViewListeners() {
        if (view != null) {
            view.initRefreshView();
            view.initListener();
        }
    }

    public void unsubscribeDelete() {
        if (deleteMessageUseCase != null) {
            deleteMessageUseCase.unsubscribe();
        }
    }

    class GetMessageListSubscriber extends DefaultSubscriber<DataMessageList> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Log.e("NewsItemPresenter", "========onError====" + e.getMessage());
            if (view != null) {
                view.hideLoading();
                view.hideEmpty();
                view.showRetry();
            }
        }

        @Override
        public void onNext(DataMessageList dataMessageList) {
            super.onNext(dataMessageList);
            if (view != null) {
                view.hideLoading();
                view.hideEmpty();
                if (dataMessageList != null) {
                    if (dataMessageList.errorCode == 0) {
                        Collection<NewsModel> list = newsModelDataMapper.mapNewsList(dataMessageList.messageList);
                        // The mapped list is rendered only on error code 0, so the code passed
                        // here is always 0.
                        view.renderNewsList(dataMessageList.errorCode, list);
                    } else {
                        view.showRetry();
                        // A non-zero code reaches the view twice: as a retry state and through
                        // loadNewsListEnd.
                        view.loadNewsListEnd(false, dataMessageList.errorCode);
                    }
                } else {
                    view.showRetry();
                }

            }
        }
    }

    class DeleteSubscriber extends DefaultSubscriber<Common> {
        private List<NewsModel> newsList;
        private String teid;
        private String userId;
        private int index;

        public DeleteSubscriber(List<NewsModel> newsList, String teid, String userId, int index) {
            this.newsList = newsList;
            this.teid = teid;
            this.userId = userId;
            this.index = index;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (view != null)
                view.errerDelNewsResult(e.getMessage());
        }

        @Override
        public void onNext(Common common) {
            super.onNext(common);
            if (view != null) {
                if (common != null && common.errorCode == 0) {
                    // The last argument counts the deletes done so far, for example 1 after the
                    // item at index 0.
                    view.delNewsEnd(true, this.newsList.get(index).mid, common.errorCode, index + 1);
                    // For a list of three, index 0 and 1 each schedule the next step. At index 2,
                    // which equals size minus 1, deleteNewsResult ends the chain.
                    if (index == this.newsList.size() - 1) {
                        view.deleteNewsResult();
                    } else {
                        scheduleDeleteNews(this.teid, this.newsList, this.userId, index + 1);
                    }
                } else if (common != null) {
                    // A failed delete stops the chain, and the remaining items are not attempted.
                    // A null response reports nothing and also stops the chain.
                    view.delNewsEnd(false, "", common.errorCode, 0);
                }
            }
        }
    }
}
