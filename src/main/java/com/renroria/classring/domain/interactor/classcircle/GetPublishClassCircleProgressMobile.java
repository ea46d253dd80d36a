/*
 * Wraps the repository's getPublishClassCircleProgress query as a use case for a single published
 * item. setArguments keeps the user, terminal and published-item ids, and buildObservable forwards
 * them. Until setArguments is called all three are null, and a later call overwrites them for the
 * next build.
 */
package com.renroria.classring.domain.interactor.classcircle;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.CircleClassRepository;

import rx.Observable;

/**
 * 公开获取班圈内容
 */
public class GetPublishClassCircleProgressMobile extends UseCase {

    private CircleClassRepository repository;
    private String userId;
    private String terminalId;
    private String publishClassCircleId;

    protected GetPublishClassCircleProgressMobile(ThreadExecutor threadExecutor,
                                                  PostExecutionThread postExecutionThread, CircleClassRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        // Fields pass to getPublishClassCircleProgress in declaration order, first through third.
        return repository.getPublishClassCircleProgress(userId, terminalId, publishClassCircleId);
    }

    /**
     * Takes the ids in the same order buildObservable passes them, so swapping two string
     * arguments at a call site still compiles but sends the wrong id.
     */
    public void setArguments(String userId, String terminalId, String publishClassCircleId) {
        this.userId = userId;
        this.terminalId = terminalId;
        this.publishClassCircleId = publishClassCircleId;
    }
}
