package com.renroria.classring.domain.interactor.me;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.UserRepository;

import rx.Observable;

/**
 * Use case that unbinds the phone from an account, confirmed with an SMS code.
 */
public class GetSetPhone extends UseCase {

    private final UserRepository repository;
    private String arg1;
    private String arg2;

    public GetSetPhone(UserRepository repository,
                        ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        return repository.unbindPhone(arg1,arg2);
    }



    /**
     * Set both values before the observable is built, or unbindPhone receives null.
     */
    public void setArguments(String account, String smsCode) {
        this.arg1 = account;
        this.arg2 = smsCode;
    }
}
