package com.renroria.classring.domain.interactor.me;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ProgramCommitRepository;

import rx.Observable;

/**
 * Use case that lists program processes by process name and program name.
 */
public class GetProcessByProgramName extends UseCase {

    private ProgramCommitRepository repository;
    private String processName;
    private String programName;

    public GetProcessByProgramName(ProgramCommitRepository repository,
                                              ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        return repository.getProgramProcessList(processName,programName);
    }

    /**
     * Both names are forwarded in this order. Set them before the observable is built, because
     * unset fields are passed as null.
     */
    public void setArguments(String processName, String programName) {
        this.processName = processName;
        this.programName = programName;
    }
}
