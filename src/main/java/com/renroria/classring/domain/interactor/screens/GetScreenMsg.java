package com.renroria.classring.domain.interactor.screens;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import rx.Observable;

/**
 * Calls getScreenMessage with a screen id and message token.
 */
public class GetScreenMsg extends UseCase {
    private final ScreenRepository repository;
    private String screenId;
    private String msgToken;

    protected GetScreenMsg(ScreenRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        return this.repository.getScreenMessage(screenId, msgToken);
    }

    public void setArguments(final String screenId, final String msgToken) {
        this.screenId = screenId;
        this.msgToken = msgToken;
    }

}
