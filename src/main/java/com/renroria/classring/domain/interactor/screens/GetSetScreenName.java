/*
 * Use case that renames a screen through ScreenRepository.renameScreen, using the teid, new name
 * and user id stored by setParameters. The repository call is made only when UseCase asks for the
 * observable, so whatever values are set at that moment are the ones sent.
 */
package com.renroria.classring.domain.interactor.screens;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import rx.Observable;

public class GetSetScreenName extends UseCase{

    private final ScreenRepository repository;
    private String teid, name , userId;
    
    protected GetSetScreenName(ScreenRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        // Any field that setParameters never set is passed as null.
        return repository.renameScreen(teid, name , userId);
    }

    /**
     * The order is teid, name, userId, matching the repository call; swapping name and
     * userId compiles silently.
     */
    public void setParameters(String teid, String name , String userId) {
        this.teid = teid;
        this.name = name;
        this.userId = userId;
    }

}
