package com.renroria.classring.domain.interactor;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import rx.Observable;

public class GetUpDataScreenVersion extends UseCase {

    private final ScreenRepository screenRepository;
    private String teid;
    private String userId;

    /**
     * Protected, so outside this package it is built only through GetUpDataScreenVersion_Factory
     * or a subclass.
     */
    protected GetUpDataScreenVersion(
            ScreenRepository screenRepository,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.screenRepository = screenRepository;

    }

    /**
     * Builds an {@link rx.Observable} which will be used when executing the current {@link UseCase}.
     */
    @Override
    protected Observable buildObservable() {
        // Delegates to updateTerminalVersion with the stored teid and userId. Call setParams before
        // execute, or both are null.
        return screenRepository.updateTerminalVersion(teid, userId);
    }
    public void setParams(String teid,String userId) {
        this.teid=teid;
        this.userId = userId;
    }

}
