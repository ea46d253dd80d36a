package com.renroria.classring.domain.interactor.programs;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import rx.Observable;

/**
 * Holds school and class ids in mutable fields, read when the observable is built.
 */
public class GetMessageList extends UseCase {

    private ScreenRepository screenRepository;
    private String schoolId;
    private String classId;

    public GetMessageList(ScreenRepository screenRepository, ThreadExecutor executor, PostExecutionThread thread) {
        super(executor, thread);
        this.screenRepository = screenRepository;
    }

    @Override
    public Observable buildObservable() {
        return screenRepository.getScreenMessageList(schoolId, classId);
    }

    public void setArguments(String schoolId, String classId) {
        this.schoolId = schoolId;
        this.classId = classId;
    }
}
