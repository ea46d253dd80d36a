/*
 * Wraps the repository's uploadClassCircleText call as a use case: setArguments stores the user id
 * and the text, and buildObservable forwards both when the observable is built.
 */
package com.renroria.classring.domain.interactor.classcircle;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.CircleClassRepository;

import rx.Observable;

/**
 * 上传班圈文字
 */
public class GetUploadClassCircleText extends UseCase {
    private CircleClassRepository repository;
    private String userId;
    /**
     * Passed unchanged, with no length or empty-text check in this class, so an empty string
     * reaches the repository as is.
     */
    private String classCircleText;

    protected GetUploadClassCircleText(ThreadExecutor threadExecutor,
                                       PostExecutionThread postExecutionThread, CircleClassRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
       return repository.uploadClassCircleText(userId, classCircleText);
    }

    public void setArguments(String userId, String classCircleText) {
        this.userId = userId;
        this.classCircleText = classCircleText;
    }
}
