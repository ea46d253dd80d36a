/*
 * Use case that asks ScreenRepository.getCurrentProgram for the current program of a teid and user
 * id. setArguments stores the pair and buildObservable reads it when building, so whatever pair
 * was last set is what the repository gets.
 */
package com.renroria.classring.domain.interactor.programs;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import rx.Observable;

/**
 * The teid and user id are read when the observable is built.
 */
public class GetCurrentProgram extends UseCase {

    private final ScreenRepository screenRepository;
    private String teid;
    private String userId;

    public GetCurrentProgram(ScreenRepository screenRepository, ThreadExecutor executor, PostExecutionThread thread) {
        super(executor, thread);
        this.screenRepository = screenRepository;
    }

    @Override
    protected Observable buildObservable() {
        return screenRepository.getCurrentProgram(teid, userId);
    }

    /**
     * The order is teid, then userId, the same order buildObservable passes them on.
     */
    public void setArguments(String teid, String userId) {
        this.teid = teid;
        this.userId = userId;
    }
}
