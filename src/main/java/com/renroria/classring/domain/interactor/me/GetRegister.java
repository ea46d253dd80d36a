package com.renroria.classring.domain.interactor.me;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.UserRepository;

import rx.Observable;

/**
 * Use case that registers an account through UserRepository with six string arguments.
 */
public class GetRegister extends UseCase{

    private final UserRepository repository;
    String arg1,arg2,arg3,arg4,arg5,arg6;

    public GetRegister(UserRepository repository,
                            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        return repository.register(arg1,arg2,arg3,arg4,arg5,arg6);
    }



    // The third argument is passed to the repository in fifth place.
    public void setArguments(String account, String verifyCode,String deviceId,String userCategory,String loginClientType,String pwdMd5) {
        this.arg1 = account;
        this.arg2 = verifyCode;
        this.arg5 = deviceId;
        // userCategory and loginClientType move up to third and fourth place. The repository
        // therefore receives account, verifyCode, userCategory, loginClientType, deviceId, pwdMd5.
        this.arg3 = userCategory;
        this.arg4 = loginClientType;
        this.arg6 = pwdMd5;
    }
}
