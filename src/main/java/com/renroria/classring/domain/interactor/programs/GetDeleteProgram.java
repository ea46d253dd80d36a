/*
 * Use case that deletes a program via ScreenRepository.deleteProgram. It uses a teid, a program
 * name and a user id that setArguments stores and that buildObservable reads at the moment it
 * runs.
 */
package com.renroria.classring.domain.interactor.programs;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import rx.Observable;

public class GetDeleteProgram extends UseCase {

    private final ScreenRepository screenRepository;
    private String teid;
    private String programName;
    private String userId;

    /**
     * The constructor is protected, so outside this package only subclasses can call it;
     * GetDeleteProgram_Factory reaches it through package access.
     */
    protected GetDeleteProgram(ScreenRepository screenRepository, ThreadExecutor executor, PostExecutionThread thread) {
        super(executor, thread);
        this.screenRepository = screenRepository;
    }

    @Override
    protected Observable buildObservable() {
        return screenRepository.deleteProgram(teid, programName, userId);
    }

    public void setArguments(String teid, String programName, String userId) {
        this.teid = teid;
        this.programName = programName;
        this.userId = userId;
    }
}
