/*
 * Collects userId, content and phone through setArguments, and buildObservable returns
 * UserRepository.setComment with them. The fields are read only then, so setArguments must run
 * first, or nulls are sent.
 */
package com.renroria.classring.domain.interactor.me;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.UserRepository;

import rx.Observable;

/**
 * Use case that submits feedback with a contact phone for a user.
 */
public class GetSetCommon extends UseCase {

    private final UserRepository repository;
    private String userId;
    private String phone;
    private String content;

    public GetSetCommon(UserRepository repository,
                              ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        // The repository gets content before phone, which matches the parameter order of
        // setArguments rather than the order the fields are declared in.
        return repository.setComment(userId, content,phone);
    }



    public void setArguments(String userId, String content, String phone) {
        this.userId = userId;
        this.phone = phone;
        this.content = content;
    }
}
