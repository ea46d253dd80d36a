/*
 * Use case that sets a screen's state via ScreenRepository.setScreenState. It sends a teid, a user
 * id and an int state code, all held in fields that setParameters fills before the observable is
 * built.
 */
package com.renroria.classring.domain.interactor.screens;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import rx.Observable;

public class GetSetScreenState extends UseCase  {

    private final ScreenRepository repository;
    private String teid, userId;
    /**
     * Unlike the string fields, this int defaults to 0, not null, when no parameters have been
     * set.
     */
    private int state;

    protected GetSetScreenState(ScreenRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        // Passes the user id before the state; without a prior setParameters call the strings are null and the
        // code is 0.
        return repository.setScreenState(teid, userId, state);
    }

    /**
     * The order teid, userId, state matches the repository call, unlike GetSetScreenRet, where the
     * int sits between the two strings.
     */
    public void setParameters(String teid, String userId, int state) {
        this.teid = teid;
        this.userId = userId;
        this.state = state;
    }

}
