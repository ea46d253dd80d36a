package com.renroria.classring.domain.interactor.programs;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ProgramCommitRepository;

import rx.Observable;

/**
 * The repository comes first in the constructor, ahead of executor and thread. The three ids are
 * held in mutable fields.
 */
public class GetResendProgram extends UseCase {
    private final ProgramCommitRepository commitRepository;

    private String schoolId;
    private String classId;
    private String programId;

    public GetResendProgram(ProgramCommitRepository commitRepository, ThreadExecutor executor, PostExecutionThread thread) {
        super(executor, thread);
        this.commitRepository = commitRepository;
    }

    @Override
    protected Observable buildObservable() {
        return commitRepository.cancelProgramCommit(schoolId, classId, programId);
    }

    public void setArguments(String schoolId, String classId, String programId) {
        this.schoolId = schoolId;
        this.classId = classId;
        this.programId = programId;
    }
}
