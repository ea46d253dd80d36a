/*
 * Wraps cleanScreen as a UseCase that takes a teid and a user id. Both are stored by setArguments
 * and read by buildObservable. The repository is fixed at construction, and a later setArguments
 * overwrites both strings for the next build.
 */
package com.renroria.classring.domain.interactor.screens;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import rx.Observable;

/**
 * Queries cleanScreen with a teid and user id stored by setArguments.
 */
public class GetScreenClean extends UseCase {
    private final ScreenRepository repository;
    private String teid;
    private String userId;

    protected GetScreenClean(ScreenRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        // Passes teid first and userId second, matching setArguments. A value never set goes
        // through as null.
        return this.repository.cleanScreen(teid, userId);
    }

    public void setArguments(final String teid, final String userId) {
        this.teid = teid;
        this.userId = userId;
    }
}
