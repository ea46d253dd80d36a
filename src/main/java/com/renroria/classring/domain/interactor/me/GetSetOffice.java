package com.renroria.classring.domain.interactor.me;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.UserRepository;

import rx.Observable;

/**
 * Use case that submits a feedback message for an account.
 */
public class GetSetOffice extends UseCase {

    private final UserRepository repository;
    private String arg1;
    private String arg2;

    public GetSetOffice(UserRepository repository,
                            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        return repository.submitFeedback(arg1,arg2);
    }



    /**
     * The account and message go to submitFeedback in this order. Set them before the observable
     * is built.
     */
    public void setArguments(String account, String message) {
        this.arg1 = account;
        this.arg2 = message;
    }
}
