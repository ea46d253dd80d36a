package com.renroria.classring.domain.interactor.programs;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ProgramCommitRepository;

import rx.Observable;

/**
 * Calls uploadAdarea on the repository with six strings stored by setArguments.
 */
public class GetUploadAdarea extends UseCase {
    private final ProgramCommitRepository repository;
    private String adareaId;
    private String uploadToken;
    private String uploadPath;
    private String uploadUserId;
    private String uploadMd5;
    private String uploadSize;

    protected GetUploadAdarea(ProgramCommitRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        return this.repository.uploadAdarea(adareaId, uploadToken, uploadUserId, uploadPath, uploadMd5, uploadSize);
    }

    /**
     * Parameter order matches the uploadAdarea call, so callers can pass values straight through.
     */
    public void setArguments(final String adareaId,final String uploadToken,final String uploadUserId,final String uploadPath,final String uploadMd5,final String uploadSize) {
        this.adareaId = adareaId;
        this.uploadPath = uploadPath;
        this.uploadToken = uploadToken;
        this.uploadUserId = uploadUserId;
        this.uploadMd5 = uploadMd5;
        this.uploadSize = uploadSize;
    }
}
