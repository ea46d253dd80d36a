/*
 * Stores one userId through setUserId, and buildObservable returns
 * ProgramCommitRepository.getProgramProcessAll for it. setUserId must therefore be called first,
 * or null is sent.
 */
package com.renroria.classring.domain.interactor.me;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ProgramCommitRepository;

import rx.Observable;

/**
 * Use case that loads all program send records of one user.
 */
public class GetProcessAll extends UseCase {

    /**
     * Assigned only in the constructor, though not declared final.
     */
    private ProgramCommitRepository repository;
    private String userId;

    public GetProcessAll(ProgramCommitRepository repository,
                          ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        return repository.getProgramProcessAll(userId);
    }

    /**
     * Overwrites the previous id, so the next built observable uses the latest value.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
