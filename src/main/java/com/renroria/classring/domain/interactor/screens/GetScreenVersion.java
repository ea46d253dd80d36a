/*
 * Use case that requests a screen's version through ScreenRepository.getScreenVersion. The teid
 * and user id are stored by setParameters and read when UseCase builds the observable.
 */
package com.renroria.classring.domain.interactor.screens;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import rx.Observable;

public class GetScreenVersion extends UseCase {

    private final ScreenRepository repository;
    private String teid, userId;

    protected GetScreenVersion(ScreenRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        // The order here is teid then userId, matching setParameters; if that setter was never
        // called, both values go in as null.
        return repository.getScreenVersion(teid, userId);
    }

    public void setParameters(String teid, String userId) {
        this.teid = teid;
        this.userId = userId;
    }
}
