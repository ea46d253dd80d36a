/*
 * Wraps the screen repository's addScreen call as a UseCase. setArguments fills five string
 * fields, and buildObservable reads them in the same order when the Observable is created. The
 * protected constructor means instances come from GetAddScreen_Factory or another class in this
 * package, or from a subclass. Repeating setArguments replaces all five values before the next
 * build.
 */
package com.renroria.classring.domain.interactor.screens;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import rx.Observable;

/**
 * Adds (binds) a screen via addScreen, using five strings stored by
 * setArguments.
 */
public class GetAddScreen extends UseCase {
    private final ScreenRepository repository;
    private String teid;
    private String des;
    private String type;
    private String name;
    private String userId;

    /**
     * Stores the repository for every later buildObservable. The executor and thread go to
     * UseCase.
     */
    protected GetAddScreen(ScreenRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        // Each field is read at call time. Any field never set through setArguments is passed to
        // addScreen as null.
        return this.repository.addScreen(teid, des, type, name, userId);
    }

    /**
     * Parameter order matches addScreen: teid, des, type, name, userId.
     */
    public void setArguments(final String teid,final String des,final String type,final String name,final String userId) {
        this.teid = teid;
        this.des = des;
        this.type = type;
        this.name = name;
        this.userId = userId;
    }
}
