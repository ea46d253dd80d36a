/*
 * Wraps getScreenMessage as a UseCase. setArguments stores a teid and a user id, and
 * buildObservable forwards them to the repository. The repository is fixed at construction, and
 * each setArguments call replaces both strings for the next build.
 */
package com.renroria.classring.domain.interactor.screens;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import rx.Observable;

/**
 * Calls getScreenMessage with a teid and user id.
 */
public class GetScreenMsg extends UseCase {
    private final ScreenRepository repository;
    private String teid;
    private String userId;

    protected GetScreenMsg(ScreenRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        // Passes teid then userId, in the order setArguments takes them. Unset fields go through
        // as null.
        return this.repository.getScreenMessage(teid, userId);
    }

    public void setArguments(final String teid, final String userId) {
        this.teid = teid;
        this.userId = userId;
    }

}
