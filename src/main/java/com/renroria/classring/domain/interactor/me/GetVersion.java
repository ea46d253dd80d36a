/*
 * Calls UserRepository.checkNewVersion with the userId stored by setArgument and the fixed
 * apiVersion, and returns that Observable from buildObservable. setArgument must run first,
 * because an unset userId is passed as null.
 */
package com.renroria.classring.domain.interactor.me;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.UserRepository;

import rx.Observable;

public class GetVersion extends UseCase {

    private final UserRepository repository;
    private  String userId;
    /**
     * Every check sends "1" as the second argument, and only userId varies.
     */
    private final String apiVersion = "1";

    /**
     * The repository is the third parameter here, after both executors, as in GetUserMsg, so
     * positional callers must match this order.
     */
    public GetVersion(ThreadExecutor threadExecutor,
                        PostExecutionThread postExecutionThread, UserRepository repository) {
        super(threadExecutor,postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        return repository.checkNewVersion(userId,apiVersion);
    }

    public void setArgument(final String userId){
        this.userId = userId;
    }
}
