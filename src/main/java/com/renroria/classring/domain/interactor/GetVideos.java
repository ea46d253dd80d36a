package com.renroria.classring.domain.interactor;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.repository.ProgramRepository;

import rx.Observable;

public class GetVideos extends UseCase {
    private final ProgramRepository programRepository;
    /**
     * Stays 0 until setPage is called.
     */
    private int page;

    public GetVideos(
            ProgramRepository programRepository,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.programRepository = programRepository;
    }

    /**
     * Builds an {@link rx.Observable} which will be used when executing the current {@link UseCase}.
     */
    @Override
    protected Observable buildObservable() {
          // page is read when execute runs, so setPage must come first. Otherwise 0 is
          // passed.
          return programRepository.getProgramVideos(page);
    }

    public void setPage(int page) {
        this.page=page;
    }
}
