package com.renroria.classring.domain.interactor.programs;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import rx.Observable;

/**
 * The school and class ids are read when the observable is built.
 */
public class GetCurrentProgram extends UseCase {

    private final ScreenRepository screenRepository;
    private String schoolId;
    private String classId;

    public GetCurrentProgram(ScreenRepository screenRepository, ThreadExecutor executor, PostExecutionThread thread) {
        super(executor, thread);
        this.screenRepository = screenRepository;
    }

    @Override
    protected Observable buildObservable() {
        return screenRepository.getCurrentProgram(schoolId, classId);
    }

    public void setArguments(String schoolId, String classId) {
        this.schoolId = schoolId;
        this.classId = classId;
    }
}
