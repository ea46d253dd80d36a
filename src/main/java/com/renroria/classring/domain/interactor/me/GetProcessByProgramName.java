package com.renroria.classring.domain.interactor.me;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ProgramCommitRepository;

import rx.Observable;

/**
 * Use case that lists a program's send records by program id and user id.
 */
public class GetProcessByProgramName extends UseCase {

    private ProgramCommitRepository repository;
    private String programId;
    private String userId;

    public GetProcessByProgramName(ProgramCommitRepository repository,
                                              ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        return repository.getProgramProcessList(programId,userId);
    }

    /**
     * Both ids are forwarded in this order. Set them before the observable is built, because
     * unset fields are passed as null.
     */
    public void setArguments(String programId, String userId) {
        this.programId = programId;
        this.userId = userId;
    }
}
