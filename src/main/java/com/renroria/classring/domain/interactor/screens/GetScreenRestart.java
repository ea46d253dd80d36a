package com.renroria.classring.domain.interactor.screens;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import rx.Observable;

/**
 * Calls powerOffScreen on the repository with a screen id and token stored by setArguments.
 */
public class GetScreenRestart extends UseCase {
    private final ScreenRepository repository;
    private String screenId;
    private String screenToken;

    protected GetScreenRestart(ScreenRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        return this.repository.powerOffScreen(screenId, screenToken);
    }

    public void setArguments(final String screenId, final String screenToken) {
        this.screenId = screenId;
        this.screenToken = screenToken;
    }
}
