/*
 * Wraps the repository's uploadClassCircleMaterial call as a use case. setArguments stores a file
 * path, the user and program ids, an md5 value and a sort value. buildObservable forwards all five
 * in that same order when the observable is built.
 */
package com.renroria.classring.domain.interactor.classcircle;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.CircleClassRepository;

import rx.Observable;

/**
 * 上传班圈素材
 */
public class GetUploadClassCircleMaterial extends UseCase {
    private CircleClassRepository repository;
    private String filePath;
    private String userId;
    private String classCircleProgramId;
    /**
     * Kept as a string and passed through unchanged; it is not computed from filePath in this
     * class.
     */
    private String md5;
    /**
     * Also passed as a string, with no numeric check.
     */
    private String sort;

    protected GetUploadClassCircleMaterial(ThreadExecutor threadExecutor,
                                           PostExecutionThread postExecutionThread, CircleClassRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
       return repository.uploadClassCircleMaterial(filePath, userId, classCircleProgramId, md5, sort);
    }

    public void setArguments(String filePath, String userId, String classCircleProgramId, String md5, String sort) {
        this.filePath = filePath;
        this.userId = userId;
        this.classCircleProgramId = classCircleProgramId;
        this.md5 = md5;
        this.sort = sort;
    }
}
