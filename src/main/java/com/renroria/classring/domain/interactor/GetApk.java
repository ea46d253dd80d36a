/*
 * Download use case. setDownloadParams stores a url and a progress listener. The inherited execute
 * then calls buildObservable, which passes both to UserRepository.downloadFile. Call
 * setDownloadParams before execute, or both values are null when the observable is built.
 */
package com.renroria.classring.domain.interactor;

import com.renroria.classring.domain.beans.DownloadProgressListener;
import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.repository.repository.UserRepository;

import rx.Observable;

public class GetApk extends UseCaseDownLoad {
    private final UserRepository repository;
    private String url;
    private DownloadProgressListener listener;

    public GetApk(
            UserRepository userRepository,
            PostExecutionThread postExecutionThread) {
        // UseCaseDownLoad takes no ThreadExecutor, because its execute subscribes on
        // Schedulers.computation() instead.
        super( postExecutionThread);
        this.repository = userRepository;
    }

    /**
     * Builds an {@link rx.Observable} which will be used when executing the current {@link UseCaseDownLoad}.
     */
    @Override
    protected Observable buildObservable() {
          return repository.downloadFile(url,listener);
    }

    public void setDownloadParams(String  url,
                                  DownloadProgressListener l) {
        this.listener=l;
        this.url=url;
    }
}
