package com.renroria.classring.domain.interactor.screens;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import rx.Observable;

/**
 * Calls rebootScreen on the repository with a screen id and token.
 */
public class GetScreenDelete extends UseCase {
    private final ScreenRepository repository;
    private String screenId;
    private String screenToken;

    protected GetScreenDelete(ScreenRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        return this.repository.rebootScreen(screenId, screenToken);
    }

    public void setArguments(final String screenId, final String screenToken) {
        this.screenId = screenId;
        this.screenToken = screenToken;
    }
}
