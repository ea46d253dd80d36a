/*
 * Use case that loads the screen message list from ScreenRepository.getScreenMessageList, for a
 * teid and user id set through setArguments.
 */
package com.renroria.classring.domain.interactor.programs;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import rx.Observable;

/**
 * Holds the teid and user id in mutable fields, read when the observable is built.
 */
public class GetMessageList extends UseCase {

    private ScreenRepository screenRepository;
    private String teid;
    private String userId;

    public GetMessageList(ScreenRepository screenRepository, ThreadExecutor executor, PostExecutionThread thread) {
        super(executor, thread);
        this.screenRepository = screenRepository;
    }

    /**
     * Widened from protected to public, which Java permits for an override, so code holding a
     * GetMessageList can call it directly.
     */
    @Override
    public Observable buildObservable() {
        return screenRepository.getScreenMessageList(teid, userId);
    }

    /**
     * The order is teid, then userId.
     */
    public void setArguments(String teid, String userId) {
        this.teid = teid;
        this.userId = userId;
    }
}
