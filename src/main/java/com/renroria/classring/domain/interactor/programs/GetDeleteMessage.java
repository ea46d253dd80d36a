package com.renroria.classring.domain.interactor.programs;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import rx.Observable;

/**
 * Holds school, class and message ids in mutable fields. They are read only when the observable is
 * built.
 */
public class GetDeleteMessage extends UseCase {

    private ScreenRepository screenRepository;
    private String schoolId;
    private String classId;
    private String messageId;

    public GetDeleteMessage(ScreenRepository screenRepository, ThreadExecutor executor, PostExecutionThread thread) {
        super(executor, thread);
        this.screenRepository = screenRepository;
    }

    @Override
    protected Observable buildObservable() {
        return screenRepository.unbindScreen(schoolId, classId, messageId);
    }

    public void setArguments(String schoolId, String classId, String messageId) {
        this.schoolId = schoolId;
        this.classId = classId;
        this.messageId = messageId;
    }
}
