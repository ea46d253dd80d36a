package com.renroria.classring.domain.interactor.screens;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import rx.Observable;

/**
 * Fetches the screen list for one id, set through setScreenId rather than setArguments.
 */
public class GetScreenList extends UseCase {
    private final ScreenRepository repository;
    private String screenId;

    protected GetScreenList(ScreenRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        return this.repository.getScreenList(screenId);
    }

    public void setScreenId(final String screenId) {
        this.screenId = screenId;
    }

}
