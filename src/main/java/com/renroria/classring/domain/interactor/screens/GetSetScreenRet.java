package com.renroria.classring.domain.interactor.screens;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import rx.Observable;

public class GetSetScreenRet extends UseCase {

    private final ScreenRepository repository;
    private String teid, userId;
    private int position;

    protected GetSetScreenRet(ScreenRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        // position is an int, so without setParameters it goes in as 0 rather than null, next to
        // null strings.
        return repository.setScreenReturn(teid, position, userId);
    }

    /**
     * The argument order here is teid, position, userId, the same order the repository call uses.
     */
    public void setParameters(String teid, int position, String userId) {
        this.teid = teid;
        this.position = position;
        this.userId = userId;
    }
}
