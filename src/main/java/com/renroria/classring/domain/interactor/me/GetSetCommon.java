package com.renroria.classring.domain.interactor.me;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.UserRepository;

import rx.Observable;

/**
 * Use case that binds a phone number to an account.
 */
public class GetSetCommon extends UseCase {

    private final UserRepository repository;
    private String arg1;
    private String arg2;
    private String arg3;

    public GetSetCommon(UserRepository repository,
                              ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        // The fields hold phone and smsCode swapped, and this call swaps them back, so bindPhone
        // gets account, phone, smsCode. Change both places together.
        return repository.bindPhone(arg1, arg3,arg2);
    }



    public void setArguments(String account, String phone, String smsCode) {
        this.arg1 = account;
        this.arg2 = smsCode;
        this.arg3 = phone;
    }
}
