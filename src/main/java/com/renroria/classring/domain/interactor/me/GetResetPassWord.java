package com.renroria.classring.domain.interactor.me;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.UserRepository;

import rx.Observable;

/**
 * Use case that changes a password using an account and an SMS code.
 */
public class GetResetPassWord extends UseCase {

    private final UserRepository repository;
    private String arg1;
    private String arg2;
    private String arg3;

    public GetResetPassWord(UserRepository repository,
                           ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        return repository.changePassword(arg1, arg2, arg3);
    }



    /**
     * The three values reach changePassword in the order given here. Call this before the
     * observable is built.
     */
    public void setArguments(String account, String smsCode, String newPassword) {
        this.arg1 = account;
        this.arg2 = smsCode;
        this.arg3 = newPassword;
    }
}
