package com.renroria.classring.domain.interactor.me;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.UserRepository;

import rx.Observable;

/**
 * Use case that checks a registration code through checkVerificationCode.
 */
public class GetTestRegisterCodes extends UseCase{

    private final UserRepository repository;
    private  String username,vcode;

    public GetTestRegisterCodes(UserRepository repository,
                        ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        return repository.checkVerificationCode(username,vcode);
    }



    /**
     * username is sent first and vcode second. Set both before the observable is built.
     */
    public void setArguments(String username , String vcode) {
        this.username = username;
        this.vcode = vcode;
    }
}
