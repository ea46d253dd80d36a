package com.renroria.classring.domain.interactor.programs;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ProgramCommitRepository;

import rx.Observable;

/**
 * The repository comes first in the constructor, ahead of executor and thread. The program name and the two
 * ids are held in mutable fields.
 */
public class GetResendProgram extends UseCase {
    private final ProgramCommitRepository commitRepository;

    private String programName;
    private String teid;
    private String userId;

    public GetResendProgram(ProgramCommitRepository commitRepository, ThreadExecutor executor, PostExecutionThread thread) {
        super(executor, thread);
        this.commitRepository = commitRepository;
    }

    @Override
    protected Observable buildObservable() {
        return commitRepository.resendProgram(programName, teid, userId);
    }

    public void setArguments(String programName, String teid, String userId) {
        this.programName = programName;
        this.teid = teid;
        this.userId = userId;
    }
}
