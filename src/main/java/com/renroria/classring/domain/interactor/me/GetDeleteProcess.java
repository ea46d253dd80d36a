/*
 * Holds four strings that setArguments stores and buildObservable passes, in the same order, to
 * ProgramCommitRepository.deleteProcess, returning that Observable unchanged. The fields are read
 * only when buildObservable runs, so setArguments must come first, and any field never set is
 * passed as null.
 */
package com.renroria.classring.domain.interactor.me;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ProgramCommitRepository;

import rx.Observable;

/**
 * Use case that deletes a program's send records through ProgramCommitRepository, using four
 * string arguments set beforehand.
 */
public class GetDeleteProcess extends UseCase {

    private final ProgramCommitRepository repository;
    private  String programName;
    private  String teid;
    private  String userId;
    private  String type;

    public GetDeleteProcess(ProgramCommitRepository repository,
                            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        // The arguments keep the order setArguments received them in: programName, teid, userId,
        // type.
        return repository.deleteProcess(programName,teid,userId,type);
    }

    /**
     * Each call overwrites all four fields, so a reused instance sends only the latest values.
     */
    public void setArguments(String programName ,String teid ,String userId ,String type) {
        this.programName=programName;
        this.teid=teid;
        this.userId=userId;
        this.type=type;
    }
}
