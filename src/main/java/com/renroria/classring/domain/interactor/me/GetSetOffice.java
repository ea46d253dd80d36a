package com.renroria.classring.domain.interactor.me;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.UserRepository;

import rx.Observable;

/**
 * Use case that sets the office (shop) name of a user.
 */
public class GetSetOffice extends UseCase {

    private final UserRepository repository;
    private String userId;
    private String officeName;

    public GetSetOffice(UserRepository repository,
                            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        return repository.setOffice(userId,officeName);
    }



    /**
     * The userId and officeName go to setOffice in this order. Set them before the observable
     * is built.
     */
    public void setArguments(String userId, String officeName) {
        this.userId = userId;
        this.officeName = officeName;
    }
}
