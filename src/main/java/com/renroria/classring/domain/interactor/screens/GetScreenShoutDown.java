/*
 * Use case that calls ScreenRepository.shutDownScreen with a teid and user id stored earlier by
 * setParameters. The UseCase base class runs it with the injected executors.
 */
package com.renroria.classring.domain.interactor.screens;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import rx.Observable;

public class GetScreenShoutDown extends UseCase{

    private final ScreenRepository repository;
    private String teid;
    private String userId;

    protected GetScreenShoutDown(ScreenRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        // The fields are read only when the observable is built, so setParameters must be called
        // first; otherwise both arguments go in as null.
        return repository.shutDownScreen(teid, userId);
    }

    public void setParameters(String teid, String userId) {
        this.teid = teid;
        this.userId = userId;
    }
}
