/*
 * Drives a paged video list view. loadFirstPage resets the page counter to 1 and renders the
 * result, while loadNextPage raises the counter and appends the result. Both paths share the
 * loading flag, the page counter and one use case, which is cast to GetVideos so it can receive
 * the page number before each execute. Each request gets its own subscriber: the first-page one
 * offers a retry on error, and the next-page one steps the counter back. setView must be called
 * before any load, because the view is used here without null checks.
 */
package com.renroria.classring.presentation.presenter.programs;

import com.renroria.classring.domain.beans.Video;
import com.renroria.classring.domain.exception.DefaultErrorBundle;
import com.renroria.classring.domain.exception.ErrorBundle;
import com.renroria.classring.domain.interactor.DefaultSubscriber;
import com.renroria.classring.domain.interactor.GetVideos;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.presentation.exception.ErrorMessageFactory;
import com.renroria.classring.presentation.interfaces.programs.VideoListView;
import com.renroria.classring.presentation.mapper.VideoModelDataMapper;
import com.renroria.classring.presentation.model.programs.VideoModel;

import java.util.Collection;
import java.util.List;

public class VideoListPresenter {
    private VideoListView view;
    /**
     * Holds the last page requested. It is 0 until loadFirstPage runs, and loadNextPage raises it
     * by one, for example from 1 to 2.
     */
    private int page;
    /**
     * Set before a request starts and cleared in onCompleted or onError. While a page is in
     * flight, further calls to loadFirstPage or loadNextPage do nothing.
     */
    private boolean loading = false;
    private final UseCase useCase;
    private final VideoModelDataMapper mapper;

    public VideoListPresenter(UseCase useCase, VideoModelDataMapper mapper) {
        this.useCase = useCase;
        this.mapper = mapper;
    }

    public void onStart() {
    }

    public void setView(VideoListView view) {
        this.view = view;
    }

    public void viewVideo(VideoModel videoModel) {
        view.viewVideo(videoModel);
    }

    public void onStop() {
    }

    /**
     * Subscriber callbacks call view without a null check, so the use case subscription is
     * released here before view is cleared.
     */
    public void destroy() {
        this.useCase.unsubscribe();
        this.view = null;
    }

    public void loadFirstPage() {
        if (!loading) {
            loading = true;
            startFirstLoad();
        }
    }

    public void loadNextPage() {
        if (!loading) {
            loading = true;
            // The footer loading state is shown before the request goes out. Both the success and
            // the error path of the next-page subscriber restore it through hideNextPageLoading.
            showNextPageLoading();
            requestNextPage();
        }
    }

    private void showError(ErrorBundle errorBundle) {
        // The message text is built from the view's context, so the view must still be attached
        // when an error arrives.
        String errorMession = ErrorMessageFactory.getErrorMessage(view.context(), errorBundle.getError());
        view.showError(errorMession);
    }

    private void renderVideoList(Collection<Video> videos) {
        Collection<VideoModel> studentModels = mapper.mapVideos(videos);
        view.renderVideoList(studentModels);
    }

    private void appendVideoList(Collection<Video> videos) {
        Collection<VideoModel> studentModels = mapper.mapVideos(videos);
        view.appendVideoList(studentModels);
    }

    private void showLoading() {
        view.showLoading();
    }

    private void hideLoading() {
        view.hideLoading();
    }

    private void showRetry() {
        view.showRetry();
    }

    private void hideRetry() {
        view.hideRetry();
    }

    private void hideNextPageLoading() {
        view.loadingNormal();
    }

    private void showNextPageLoading() {
        view.loadingNextPage();
    }

    private void showNextPageError() {
        view.loadingNetworkError();
    }

    private void clearLoadingFlag() {
        loading = false;
    }

    private void startFirstLoad() {
        hideRetry();
        showLoading();
        requestFirstPage();
    }

    /**
     * Resets the counter to 1. The page number reaches the use case through setPage.
     */
    private void requestFirstPage() {
        page = 1;
        ((GetVideos) useCase).setPage(page);
        // A fresh subscriber is made per request. Its onNext replaces the whole list through
        // renderVideoList.
        useCase.execute(new VideoListSubscriber());
    }

    private void requestNextPage() {
        // The counter moves before setPage so the use case receives the new number. For example,
        // page 1 becomes 2 and page 2 is requested.
        page++;
        ((GetVideos) useCase).setPage(page);
        useCase.execute(new VideoListNextPageSubscriber());
    }

    private final class VideoListSubscriber extends DefaultSubscriber<List<Video>> {

        @Override
        public void onCompleted() {
            hideLoading();
            // The flag is cleared only on completion, so duplicate loads stay blocked while this
            // page is in flight.
            clearLoadingFlag();
        }

        @Override
        public void onError(Throwable e) {
            hideLoading();
            clearLoadingFlag();
            // The throwable is cast to Exception to build the error bundle, so this path expects
            // Exception instances.
            showError(new DefaultErrorBundle((Exception) e));
            showRetry();
        }

        @Override
        public void onNext(List<Video> videos) {
            renderVideoList(videos);
        }
    }

    private final class VideoListNextPageSubscriber extends DefaultSubscriber<List<Video>> {

        @Override
        public void onCompleted() {
            hideNextPageLoading();
            clearLoadingFlag();
        }

        @Override
        public void onError(Throwable e) {
            hideNextPageLoading();
            // Steps the counter back so the next loadNextPage asks for the same page. For example,
            // a failed page 3 leaves page at 2, and the next call requests 3 again.
            page--;
            clearLoadingFlag();
            showNextPageError();
        }

        @Override
        public void onNext(List<Video> videos) {
            // Appends rather than replaces, so pages loaded earlier stay on screen.
            appendVideoList(videos);
        }
    }
}
