package com.renroria.classring.domain.interactor.me;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.UserRepository;

import rx.Observable;

/**
 * Use case that uploads a user icon through uploadUserIcon.
 */
public class GetTestRegisterCodes extends UseCase{

    private final UserRepository repository;
    private  String arg1,argv;

    public GetTestRegisterCodes(UserRepository repository,
                        ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        return repository.uploadUserIcon(arg1,argv);
    }



    /**
     * userId is sent first and userIcon second. Set both before the observable is built.
     */
    public void setArguments(String userId , String userIcon) {
        this.arg1 = userId;
        this.argv = userIcon;
    }
}
