/*
 * Use case that fetches the screen's program list through ScreenRepository.getScreenPrograms. It
 * uses a teid and a user id that setArguments stores and that are read only when buildObservable
 * runs, so unset fields reach the repository as null.
 */
package com.renroria.classring.domain.interactor.programs;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import rx.Observable;

public class GetProgramList extends UseCase {
    private final ScreenRepository screenRepository;

    private String teid;
    private String userId;

    /**
     * Protected, so outside this package only subclasses can call it; GetProgramList_Factory calls
     * it through package access.
     */
    protected GetProgramList(ScreenRepository screenRepository, ThreadExecutor executor, PostExecutionThread thread) {
        super(executor, thread);
        this.screenRepository = screenRepository;
    }

    @Override
    protected Observable buildObservable() {
        return screenRepository.getScreenPrograms(teid, userId);
    }

    /**
     * The order is teid then userId; swapping them silently sends the ids to the wrong
     * parameters.
     */
    public void setArguments(String teid, String userId) {
        this.teid = teid;
        this.userId = userId;
    }
}
