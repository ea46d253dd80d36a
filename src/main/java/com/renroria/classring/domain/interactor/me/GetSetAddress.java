package com.renroria.classring.domain.interactor.me;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.UserRepository;

import rx.Observable;

/**
 * Use case that updates the user profile with major, job and school ids.
 */
public class GetSetAddress extends UseCase {

    private final UserRepository repository;
    private String arg1;
    private String arg2;
    private String arg3;
    private String arg4;

    public GetSetAddress(UserRepository repository,
                             ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        return repository.updateUserProfile(arg1, arg2,arg3,arg4);
    }



    /**
     * Values go to updateUserProfile in parameter order. The fields are only assigned here, so any
     * id left unset is sent as null.
     */
    public void setArguments(String account, String major_id, String job_id, String school_id) {
        this.arg1 = account;
        this.arg2 = major_id;
        this.arg3 = job_id;
        this.arg4 = school_id;
    }
}
