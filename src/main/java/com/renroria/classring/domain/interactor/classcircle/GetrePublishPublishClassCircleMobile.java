/*
 * Wraps the repository's rePublishClassCircle call as a use case. setArguments stores the user id,
 * the published item id and the terminal id, and buildObservable forwards them in that order
 * whenever it builds the observable.
 */
package com.renroria.classring.domain.interactor.classcircle;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.CircleClassRepository;

import rx.Observable;

/**
 * 公开 重新发表博闻
 */
public class GetrePublishPublishClassCircleMobile extends UseCase {
    /**
     * buildObservable calls rePublishClassCircle with these three fields. Each is null
     * until setArguments runs.
     */
    private CircleClassRepository repository;
    private String userId;
    private String publishClassCircleId;
    private String terminalId;

    protected GetrePublishPublishClassCircleMobile(ThreadExecutor threadExecutor,
                                                   PostExecutionThread postExecutionThread, CircleClassRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
       return repository.rePublishClassCircle(userId, publishClassCircleId, terminalId);
    }

    /**
     * Note the order: publishClassCircleId comes before terminalId here, the reverse of
     * GetPublishClassCircleProgressMobile, so two string arguments swapped at a call site still
     * compile.
     */
    public void setArguments(String userId, String publishClassCircleId, String terminalId) {
        this.userId = userId;
        this.publishClassCircleId = publishClassCircleId;
        this.terminalId = terminalId;
    }
}
