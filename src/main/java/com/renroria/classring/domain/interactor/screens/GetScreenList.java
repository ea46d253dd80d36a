/*
 * Wraps getScreenList as a UseCase that takes a single argument. setUserId stores the user id, and
 * buildObservable passes it to the repository. The repository is set once, and a later setUserId
 * changes only Observables built after it.
 */
package com.renroria.classring.domain.interactor.screens;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import rx.Observable;

/**
 * Fetches the screen list for one user id, set through setUserId rather than setArguments.
 */
public class GetScreenList extends UseCase {
    private final ScreenRepository repository;
    private String userId;

    protected GetScreenList(ScreenRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        // Reads userId at call time. If setUserId was never called, null is passed.
        return this.repository.getScreenList(userId);
    }

    public void setUserId(final String userId) {
        this.userId = userId;
    }

}
