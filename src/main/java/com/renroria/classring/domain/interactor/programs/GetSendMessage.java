package com.renroria.classring.domain.interactor.programs;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import rx.Observable;

/**
 * All arguments are read when the observable is built. If setArguments was never called, the ids
 * and content are null and position is 0.
 */
public class GetSendMessage extends UseCase {

    private ScreenRepository screenRepository;
    private String userId;
    private String teid;
    private String content;
    private int position;

    public GetSendMessage(ScreenRepository screenRepository, ThreadExecutor executor, PostExecutionThread thread) {
        super(executor, thread);
        this.screenRepository = screenRepository;
    }

    @Override
    protected Observable buildObservable() {
        return screenRepository.sendMessage(teid, userId, content, position);
    }

    /**
     * The order is teid, then userId, then content and position.
     */
    public void setArguments(String teid, String userId, String content, int position) {
        this.teid = teid;
        this.userId = userId;
        this.content = content;
        this.position = position;
    }
}
