/*
 * Wraps the repository's uploadAdarea call as a UseCase. Six strings are stored by setArguments
 * and read by buildObservable when the Observable is created. The repository is fixed at
 * construction. The protected constructor leaves creation to this package, where
 * GetUploadAdarea_Factory does it, or to subclasses.
 */
package com.renroria.classring.domain.interactor.programs;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ProgramCommitRepository;

import rx.Observable;

public class GetUploadAdarea extends UseCase {
    private final ProgramCommitRepository repository;
    private String userId;
    private String adArea;
    private String groupId;
    private String name;
    private String modelId;
    private String programId;

    protected GetUploadAdarea(ProgramCommitRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        // Passes userId, adArea, name, groupId, modelId, programId, the same order setArguments
        // takes. The field declarations list groupId before name, but that order plays no part
        // here.
        return this.repository.uploadAdarea(userId, adArea, name, groupId, modelId, programId);
    }

    /**
     * Fields are assigned by name, so the order of the lines below does not matter. Callers must
     * still pass arguments in the parameter order. Calling this again overwrites all six values
     * for the next build.
     */
    public void setArguments(final String userId,final String adArea,final String name,final String groupId,final String modelId,final String programId) {
        this.userId = userId;
        this.groupId = groupId;
        this.adArea = adArea;
        this.name = name;
        this.modelId = modelId;
        this.programId = programId;
    }
}
