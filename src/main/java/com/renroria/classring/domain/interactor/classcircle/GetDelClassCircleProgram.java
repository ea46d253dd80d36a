/*
 * Wraps the repository's deleteClassCircleProgram call as a use case. setArguments records the
 * user and the program id to delete, and buildObservable passes both on when the observable is
 * built.
 */
package com.renroria.classring.domain.interactor.classcircle;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.CircleClassRepository;

import rx.Observable;

/**
 * 删除班圈节目
 */
public class GetDelClassCircleProgram extends UseCase {

    private CircleClassRepository repository;
    private String userId;
    private String classCircleProgramId;

    protected GetDelClassCircleProgram(ThreadExecutor threadExecutor,
                                       PostExecutionThread postExecutionThread, CircleClassRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        // The returned observable comes straight from the repository; this method adds no mapping
        // or error handling of its own.
        return repository.deleteClassCircleProgram(userId, classCircleProgramId);
    }

    public void setArguments(String userId, String classCircleProgramId) {
        this.userId = userId;
        this.classCircleProgramId = classCircleProgramId;
    }
}
