package com.renroria.classring.domain.interactor.me;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.UserRepository;

import rx.Observable;

/**
 * Use case that requests a verification code for a username.
 */
public class GetVcodeForReset extends UseCase {

    private final UserRepository repository;
    private  String username;

    public GetVcodeForReset(UserRepository repository,
                        ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        return repository.getResetVcode(username);
    }

    /**
     * Call this before the observable is built. The username is forwarded unchanged.
     */
    public void setPhone(String username) {
        this.username = username;
    }
}
