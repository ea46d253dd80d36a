package com.renroria.classring.domain.interactor.me;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.UserRepository;

import rx.Observable;

/**
 * Use case that asks for a registration code through sendRegisterVerificationCode.
 */
public class GetRegisterCodes extends UseCase {

    private final UserRepository repository;
    private String mobilePhone;
    private String emailAddress;

    public GetRegisterCodes(UserRepository repository,
                             ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        return repository.sendRegisterVerificationCode(mobilePhone, emailAddress);
    }



    /**
     * Set both values before the observable is built. mobilePhone goes first and emailAddress
     * second, and unset fields are passed as null.
     */
    public void setArguments(String mobilePhone, String emailAddress) {
        this.mobilePhone = mobilePhone;
        this.emailAddress = emailAddress;
    }
}
