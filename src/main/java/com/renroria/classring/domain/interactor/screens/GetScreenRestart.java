/*
 * Wraps restartScreen as a UseCase. A teid and a user id are stored by setArguments and read when
 * buildObservable creates the Observable. The protected constructor limits creation to subclasses
 * and code in this package. Calling setArguments again overwrites both values.
 */
package com.renroria.classring.domain.interactor.screens;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import rx.Observable;

/**
 * Calls restartScreen on the repository with a teid and user id stored by setArguments.
 */
public class GetScreenRestart extends UseCase {
    private final ScreenRepository repository;
    private String teid;
    private String userId;

    /**
     * Keeps the ScreenRepository and hands the executor and thread to UseCase.
     */
    protected GetScreenRestart(ScreenRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        // The order is teid then userId, as in setArguments. A field that was never set is passed
        // as null.
        return this.repository.restartScreen(teid, userId);
    }

    public void setArguments(final String teid, final String userId) {
        this.teid = teid;
        this.userId = userId;
    }
}
