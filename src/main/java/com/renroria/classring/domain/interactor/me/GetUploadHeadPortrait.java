package com.renroria.classring.domain.interactor.me;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.UserRepository;

import rx.Observable;

/**
 * Use case that uploads a head portrait file for a user through uploadUserIcon.
 */
public class GetUploadHeadPortrait extends UseCase {

    private final UserRepository repository;
    private String filePath;
    private String userId;

    public GetUploadHeadPortrait(UserRepository repository,
                           ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        return repository.uploadUserIcon(filePath, userId);
    }



    /**
     * Both values go to uploadUserIcon in this order. Unset fields are sent as null.
     */
    public void setArguments(String filePath, String userId) {
        this.filePath = filePath;
        this.userId = userId;
    }
}
