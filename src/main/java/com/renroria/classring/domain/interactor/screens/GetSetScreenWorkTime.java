package com.renroria.classring.domain.interactor.screens;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import rx.Observable;

public class GetSetScreenWorkTime extends UseCase {

    private final ScreenRepository repository;
    private String screenId, workRemark , workDay, workStart ;
    private int workDuration;

    protected GetSetScreenWorkTime(ScreenRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        // The order is day, start, duration, remark, as in setParameters; without that call the
        // strings are null and the duration is 0.
        return repository.setScreenSchedule(screenId, workDay , workStart , workDuration , workRemark);
    }

    /**
     * The fields are declared in a different order than these parameters; only this parameter
     * order must match the repository call.
     */
    public void setParameters(String screenId, String work_day , String work_start , int work_duration , String workRemark) {
        this.screenId = screenId;
        this.workRemark = workRemark;
        this.workDay = work_day;
        this.workStart = work_start;
        this.workDuration = work_duration;
    }
}
