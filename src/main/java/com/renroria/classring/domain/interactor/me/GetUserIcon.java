/*
 * Forwards one userId to UserRepository.getUserIcon and returns that Observable from
 * buildObservable. setUserId must be called before the observable is built, since an unset id is
 * passed as null.
 */
package com.renroria.classring.domain.interactor.me;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.UserRepository;

import rx.Observable;

public class GetUserIcon extends UseCase {

    private final UserRepository repository;
    private String userId;

    public GetUserIcon(UserRepository repository,
                             ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        return repository.getUserIcon(userId);
    }

    /**
     * Overwrites any earlier id, so one instance can be reused for different users.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
