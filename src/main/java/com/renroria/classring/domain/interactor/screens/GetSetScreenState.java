package com.renroria.classring.domain.interactor.screens;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import rx.Observable;

public class GetSetScreenState extends UseCase  {

    private final ScreenRepository repository;
    private String screenId, stateName;
    private int stateCode;

    protected GetSetScreenState(ScreenRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        // Passes name before code; without a prior setParameters call the strings are null and the
        // code is 0.
        return repository.queryScreenState(screenId, stateName, stateCode);
    }

    /**
     * Each call overwrites all three fields, so a partial update is not possible.
     */
    public void setParameters(String screenId, String status_str, int status_code) {
        this.screenId = screenId;
        this.stateName = status_str;
        this.stateCode = status_code;
    }

}
