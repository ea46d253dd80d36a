/*
 * Wraps uploadProgramImage as a UseCase. setArguments stores an image path, a user id and a group
 * id, and buildObservable hands them to the repository. The repository is set once, while the
 * three strings are replaced on each setArguments call.
 */
package com.renroria.classring.domain.interactor.programs;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ProgramCommitRepository;

import rx.Observable;

/**
 * Calls uploadProgramImage with an image path, user id and group id.
 */
public class GetUploadProgramImg extends UseCase {

    private final ProgramCommitRepository repository;
    private String filePath;
    private String groupId;
    private String userId;

    /**
     * The repository comes last here, after the executor and the post-execution thread, unlike the
     * other use cases in this package. GetUploadProgramImg_Factory follows this order.
     */
    public GetUploadProgramImg(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ProgramCommitRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        // Arguments go out as filePath, userId, groupId, the same order setArguments takes. Unset
        // fields are sent as null.
        return this.repository.uploadProgramImage(filePath, userId,groupId);
    }

    public void setArguments(final String filePath,final String userId,final String groupId) {
        this.filePath = filePath;
        this.userId = userId;
        this.groupId = groupId;
    }
}
