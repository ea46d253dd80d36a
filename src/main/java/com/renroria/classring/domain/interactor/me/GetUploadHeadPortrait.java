package com.renroria.classring.domain.interactor.me;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.UserRepository;

import rx.Observable;

/**
 * Use case that calls resetPassword with an account and the old password.
 */
public class GetUploadHeadPortrait extends UseCase {

    private final UserRepository repository;
    private String arg1;
    private String arg2;

    public GetUploadHeadPortrait(UserRepository repository,
                           ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        return repository.resetPassword(arg1, arg2);
    }



    /**
     * Both values go to resetPassword in this order. Unset fields are sent as null.
     */
    public void setArguments(String account, String oldPassword) {
        this.arg1 = account;
        this.arg2 = oldPassword;
    }
}
