/*
 * Use case that removes a message through ScreenRepository.deleteMessage, passing the teid, user
 * id and message id last given to setArguments.
 */
package com.renroria.classring.domain.interactor.programs;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import rx.Observable;

/**
 * Holds the teid, user id and message id in mutable fields. They are read only when the observable is
 * built.
 */
public class GetDeleteMessage extends UseCase {

    private ScreenRepository screenRepository;
    private String teid;
    private String userId;
    private String mid;

    public GetDeleteMessage(ScreenRepository screenRepository, ThreadExecutor executor, PostExecutionThread thread) {
        super(executor, thread);
        this.screenRepository = screenRepository;
    }

    @Override
    protected Observable buildObservable() {
        // Passes whatever the fields hold right now; without a prior setArguments call, all three
        // are null.
        return screenRepository.deleteMessage(teid, userId, mid);
    }

    /**
     * The order is teid, userId, mid, matching deleteMessage. Calling this again before building
     * replaces all three values.
     */
    public void setArguments(String teid, String userId, String mid) {
        this.teid = teid;
        this.userId = userId;
        this.mid = mid;
    }
}
