/*
 * Use case that asks ScreenRepository.getScreenState for a screen's state. It uses the user id and
 * teid that setParameters stores before execution.
 */
package com.renroria.classring.domain.interactor.screens;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import rx.Observable;

public class GetScreenState extends UseCase {

    private ScreenRepository repository;
    private String userId, teid;

    /**
     * Unlike the other screen use cases here, this constructor is public and takes the repository
     * last.
     */
    public GetScreenState(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ScreenRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        // The user id goes first and the teid second, the reverse of the sibling use cases; with
        // no setParameters call both are null.
        return repository.getScreenState(userId, teid);
    }

    public void setParameters(String userId, String teid) {
        this.userId = userId;
        this.teid = teid;
    }
}
