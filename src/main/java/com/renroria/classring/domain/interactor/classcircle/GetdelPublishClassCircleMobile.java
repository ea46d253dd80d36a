/*
 * Wraps the repository's deletePublishClassCircle call as a use case. setArguments records the
 * user id, the isDel value, the terminal ids and the published item id. buildObservable passes
 * them in that order when the observable is built, and a later setArguments call replaces all four
 * for the next build.
 */
package com.renroria.classring.domain.interactor.classcircle;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.CircleClassRepository;

import rx.Observable;

/**
 * 删除公开发表的班圈内容
 */
public class GetdelPublishClassCircleMobile extends UseCase {
    /**
     * buildObservable calls deletePublishClassCircle. The four arguments
     * are null until setArguments runs.
     */
    private CircleClassRepository repository;
    private String userId;
    /**
     * Held as a string and forwarded as given; which values are accepted is decided by the
     * repository and not checked here.
     */
    private String isDel;
    private String terminalIds;
    private String publishClassCircleId;

    protected GetdelPublishClassCircleMobile(ThreadExecutor threadExecutor,
                                             PostExecutionThread postExecutionThread, CircleClassRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
       return repository.deletePublishClassCircle(userId, isDel, terminalIds, publishClassCircleId);
    }

    public void setArguments(String userId, String isDel, String terminalIds, String publishClassCircleId) {
        this.userId = userId;
        this.isDel = isDel;
        this.terminalIds = terminalIds;
        this.publishClassCircleId = publishClassCircleId;
    }
}
