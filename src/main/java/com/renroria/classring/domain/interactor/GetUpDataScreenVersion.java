package com.renroria.classring.domain.interactor;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import rx.Observable;

public class GetUpDataScreenVersion extends UseCase {

    private final ScreenRepository screenRepository;
    private String teid;
    private String version;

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
        // Delegates to restartScreen with the stored teid and version. Call setParams before
        // execute, or both are null.
        return screenRepository.restartScreen(teid, version);
    }
    public void setParams(String teid,String version) {
        this.teid=teid;
        this.version = version;
    }

}
