package com.renroria.classring.domain.interactor.me;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ProgramCommitRepository;

import rx.Observable;

/**
 * Use case that loads all program processes for one process id.
 */
public class GetProcessAll extends UseCase {

    private ProgramCommitRepository repository;
    private String processId;

    public GetProcessAll(ProgramCommitRepository repository,
                          ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        return repository.getProgramProcessAll(processId);
    }

    /**
     * Set this before the observable is built. An id that was never set reaches the repository as
     * null.
     */
    public void setProcessId(String processId) {
        this.processId = processId;
    }
}
