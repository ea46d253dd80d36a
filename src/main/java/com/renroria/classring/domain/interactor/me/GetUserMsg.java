/*
 * Returns UserRepository.getUserInfo for the userId given to setUserId; call setUserId first, or
 * null is sent.
 */
package com.renroria.classring.domain.interactor.me;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.UserRepository;

import rx.Observable;

public class GetUserMsg extends UseCase {

    private final UserRepository repository;
    private  String userId;

    /**
     * Unlike GetUserIcon, this constructor takes the repository as its last parameter, so callers
     * passing arguments by position must follow this order.
     */
    public GetUserMsg(ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread, UserRepository repository) {
        super(threadExecutor,postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        return repository.getUserInfo(userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
