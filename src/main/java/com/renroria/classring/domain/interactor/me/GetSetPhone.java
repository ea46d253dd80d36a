package com.renroria.classring.domain.interactor.me;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.UserRepository;

import rx.Observable;

/**
 * Use case that sets the phone number of a user.
 */
public class GetSetPhone extends UseCase {

    private final UserRepository repository;
    private String userId;
    private String phone;

    public GetSetPhone(UserRepository repository,
                        ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        return repository.setPhone(userId,phone);
    }



    /**
     * Set both values before the observable is built, or setPhone receives null.
     */
    public void setArguments(String userId, String phone) {
        this.userId = userId;
        this.phone = phone;
    }
}
