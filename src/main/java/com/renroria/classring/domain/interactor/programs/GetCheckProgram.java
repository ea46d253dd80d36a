package com.renroria.classring.domain.interactor.programs;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ProgramCommitRepository;

import rx.Observable;

/**
 * Unlike the download use cases, the repository comes first in the constructor, ahead of executor
 * and thread.
 */
public class GetCheckProgram extends UseCase {
    private final ProgramCommitRepository commitRepository;

    private String schoolId;
    private String classId;
    private String programId;

    public GetCheckProgram(ProgramCommitRepository commitRepository, ThreadExecutor executor, PostExecutionThread thread) {
        super(executor, thread);
        this.commitRepository = commitRepository;
    }

    @Override
    protected Observable buildObservable() {
        return commitRepository.resetProgramCommit(schoolId, classId, programId);
    }

    public void setArguments(String schoolId, String classId, String programId) {
        this.schoolId = schoolId;
        this.classId = classId;
        this.programId = programId;
    }
}
