package com.renroria.classring.domain.interactor.me;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.UserRepository;

import rx.Observable;

/**
 * Use case that checks for a new version.
 */
public class GetVersion extends UseCase {

    private final UserRepository repository;
    private  String arg1;
    /**
     * Every check sends "1" as the second argument, and only arg1 varies.
     */
    private final String apiVersion = "1";

    /**
     * This constructor takes the repository last, unlike most of the sibling use cases.
     */
    public GetVersion(ThreadExecutor threadExecutor,
                        PostExecutionThread postExecutionThread, UserRepository repository) {
        super(threadExecutor,postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        return repository.checkNewVersion(arg1,apiVersion);
    }

    public void setArgument(final String arg){
        arg1 = arg;
    }
}
