package com.renroria.classring.domain.interactor.screens;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import rx.Observable;

public class GetSetScreenRet extends UseCase {

    private final ScreenRepository repository;
    private String screenId, retMessage;
    private int retCode;

    protected GetSetScreenRet(ScreenRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        // retCode is an int, so without setParameters it goes in as 0 rather than null, next to
        // null strings.
        return repository.setScreenTemplate(screenId, retCode, retMessage);
    }

    /**
     * The argument order here is id, code, message, the same order the repository call uses.
     */
    public void setParameters(String screenId, int retCode, String retMessage) {
        this.screenId = screenId;
        this.retCode = retCode;
        this.retMessage = retMessage;
    }
}
