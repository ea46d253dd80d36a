package com.renroria.classring.domain.interactor.screens;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import rx.Observable;

public class GetSetScreenName extends UseCase{

    private final ScreenRepository repository;
    private String screenId, screenName , screenDescription;
    
    protected GetSetScreenName(ScreenRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        // All three fields are read here; a missing setParameters call passes null for each of
        // them.
        return repository.renameScreen(screenId, screenName , screenDescription);
    }

    /**
     * The order is id, name, description, matching the repository call; swapping name and
     * description compiles silently.
     */
    public void setParameters(String screenId, String name , String descri) {
        this.screenId = screenId;
        this.screenName = name;
        this.screenDescription = descri;
    }

}
