/*
 * Use case that sends a screen's work schedule to ScreenRepository.setScreenSchedule. The schedule
 * is a teid, begin and end time strings, an int timeWork and a user id, all stored by
 * setParameters and read only when UseCase builds the observable.
 */
package com.renroria.classring.domain.interactor.screens;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import rx.Observable;

public class GetSetScreenWorkTime extends UseCase {

    private final ScreenRepository repository;
    private String teid, userId , beginTime, endTime ;
    /**
     * As an int, this is 0 until setParameters sets it, while the strings default to null.
     */
    private int timeWork;

    protected GetSetScreenWorkTime(ScreenRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        // The order is begin time, end time, timeWork, userId, as in setParameters; without that
        // call the strings are null and timeWork is 0.
        return repository.setScreenSchedule(teid, beginTime , endTime , timeWork , userId);
    }

    /**
     * setParameters assigns userId before the times, but assignment order has no effect; callers
     * must only follow the parameter order teid, beginTime, endTime, timeWork, userId.
     */
    public void setParameters(String teid, String beginTime , String endTime , int timeWork , String userId) {
        this.teid = teid;
        this.userId = userId;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.timeWork = timeWork;
    }
}
