package com.renroria.classring.domain.interactor.programs;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import rx.Observable;

/**
 * All arguments are read when the observable is built. If setArguments was never called, the ids
 * and content are null and messageType is 0.
 */
public class GetSendMessage extends UseCase {

    private ScreenRepository screenRepository;
    private String schoolId;
    private String classId;
    private String content;
    private int messageType;

    public GetSendMessage(ScreenRepository screenRepository, ThreadExecutor executor, PostExecutionThread thread) {
        super(executor, thread);
        this.screenRepository = screenRepository;
    }

    @Override
    protected Observable buildObservable() {
        return screenRepository.setScreenVolume(classId, schoolId, content, messageType);
    }

    /**
     * The order is classId, then schoolId, then content and messageType, so classId comes before
     * schoolId, unlike most sibling use cases.
     */
    public void setArguments(String classId, String schoolId, String content, int messageType) {
        this.classId = classId;
        this.schoolId = schoolId;
        this.content = content;
        this.messageType = messageType;
    }
}
