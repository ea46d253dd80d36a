/*
 * Use case that forwards a user id, a teid and a program id to
 * ProgramCommitRepository.checkProgram. setArguments stores them in mutable fields, and
 * buildObservable reads them only when it is called, so setArguments has to run first or the
 * repository receives nulls.
 */
package com.renroria.classring.domain.interactor.programs;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ProgramCommitRepository;

import rx.Observable;

public class GetCheckProgram extends UseCase {
    private final ProgramCommitRepository commitRepository;

    private String userId;
    private String teid;
    private String programId;

    public GetCheckProgram(ProgramCommitRepository commitRepository, ThreadExecutor executor, PostExecutionThread thread) {
        super(executor, thread);
        this.commitRepository = commitRepository;
    }

    @Override
    protected Observable buildObservable() {
        return commitRepository.checkProgram(userId, teid, programId);
    }

    /**
     * The parameter order matches the repository call: userId, teid, programId.
     */
    public void setArguments(String userId, String teid, String programId) {
        this.userId = userId;
        this.teid = teid;
        this.programId = programId;
    }
}
