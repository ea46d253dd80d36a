package com.renroria.classring.domain.interactor.me;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.UserRepository;

import rx.Observable;

/**
 * Use case that changes a password using a username and an SMS code.
 */
public class GetResetPassWord extends UseCase {

    private final UserRepository repository;
    private String username;
    private String vcode;
    private String password;

    public GetResetPassWord(UserRepository repository,
                           ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        return repository.resetPassword(username, vcode, password);
    }



    /**
     * The three values reach resetPassword in the order given here. Call this before the
     * observable is built.
     */
    public void setArguments(String username, String vcode, String password) {
        this.username = username;
        this.vcode = vcode;
        this.password = password;
    }
}
