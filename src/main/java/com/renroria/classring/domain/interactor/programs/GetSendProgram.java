/*
 * Turns one repository call, sendProgram, into a UseCase. setArguments stores three strings in
 * fields, and buildObservable later reads those fields to build the Observable. The constructor is
 * protected, so apart from subclasses only code in this package, such as GetSendProgram_Factory,
 * can create an instance. Call setArguments before buildObservable; any field never set is passed
 * on as null.
 */
package com.renroria.classring.domain.interactor.programs;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ProgramCommitRepository;

import rx.Observable;

/**
 * Sends a program to a screen through the repository, using arguments stored by setArguments.
 */
public class GetSendProgram extends UseCase {

    /**
     * Fixed in the constructor, while the three strings below are replaced on every setArguments
     * call.
     */
    private final ProgramCommitRepository repository;
    private String userId;
    private String teid;
    private String programId;

    protected GetSendProgram(ProgramCommitRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        // The fields are read at the moment this runs, so a later setArguments affects only
        // Observables built after it.
        return this.repository.sendProgram(userId, programId, teid);
    }

    /**
     * Order here matches sendProgram: userId, programId, teid.
     */
    public void setArguments(final String userId, final String programId, final String teid) {
        this.userId = userId;
        this.programId = programId;
        this.teid = teid;
    }
}
