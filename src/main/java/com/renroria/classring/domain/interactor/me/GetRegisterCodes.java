package com.renroria.classring.domain.interactor.me;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.UserRepository;

import rx.Observable;

/**
 * Use case that changes a user's nickname through modifyNickname.
 */
public class GetRegisterCodes extends UseCase {

    private final UserRepository repository;
    private String arg1;
    private String arg2;

    public GetRegisterCodes(UserRepository repository,
                             ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        return repository.modifyNickname(arg1, arg2);
    }



    /**
     * Set both values before the observable is built. userId goes first and nickname second, and
     * unset fields are passed as null.
     */
    public void setArguments(String userId, String nickname) {
        this.arg1 = userId;
        this.arg2 = nickname;
    }
}
