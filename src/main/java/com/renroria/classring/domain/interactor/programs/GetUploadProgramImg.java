package com.renroria.classring.domain.interactor.programs;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ProgramCommitRepository;

import rx.Observable;

/**
 * Calls approveProgramCommit with a program id, image path and image token.
 */
public class GetUploadProgramImg extends UseCase {

    private final ProgramCommitRepository repository;
    private String programId;
    private String imageToken;
    private String imagePath;

    /**
     * Unlike the other use cases, the repository comes last here.
     */
    public GetUploadProgramImg(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ProgramCommitRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        return this.repository.approveProgramCommit(programId, imagePath,imageToken);
    }

    public void setArguments(final String programId,final String imagePath,final String imageToken) {
        this.programId = programId;
        this.imagePath = imagePath;
        this.imageToken = imageToken;
    }
}
