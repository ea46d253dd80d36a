package com.renroria.classring.domain.interactor.programs;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ProgramCommitRepository;

import rx.Observable;

/**
 * Commits a program through the repository, using arguments stored by setArguments.
 */
public class GetSendProgram extends UseCase {

    private final ProgramCommitRepository repository;
    private String programId;
    private String token;
    private String userId;

    protected GetSendProgram(ProgramCommitRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        return this.repository.commitProgram(programId, userId, token);
    }

    /**
     * Order here matches commitProgram: programId, userId, token.
     */
    public void setArguments(final String programId, final String userId, final String token) {
        this.programId = programId;
        this.userId = userId;
        this.token = token;
    }
}
