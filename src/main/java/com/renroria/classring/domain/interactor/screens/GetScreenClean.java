package com.renroria.classring.domain.interactor.screens;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import rx.Observable;

/**
 * Queries getScreenCleanState with a screen id and token stored by setArguments.
 */
public class GetScreenClean extends UseCase {
    private final ScreenRepository repository;
    private String screenId;
    private String screenToken;

    protected GetScreenClean(ScreenRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        return this.repository.getScreenCleanState(screenId, screenToken);
    }

    public void setArguments(final String screenId, final String screenToken) {
        this.screenId = screenId;
        this.screenToken = screenToken;
    }
}
