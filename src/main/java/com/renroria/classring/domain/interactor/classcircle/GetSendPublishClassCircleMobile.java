/*
 * Wraps the repository's sendPublishClassCircle call as a use case. setArguments records the user,
 * the terminal ids, the publish name and the program id. buildObservable reads them when the
 * observable is built, so the arguments must be set beforehand or nulls are sent.
 */
package com.renroria.classring.domain.interactor.classcircle;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.CircleClassRepository;

import rx.Observable;

/**
 * 公开 发表博闻
 */
public class GetSendPublishClassCircleMobile extends UseCase {
    private CircleClassRepository repository;
    private String userId;
    /**
     * Despite the plural name this is a single string, and any list format inside it is left to
     * the repository to interpret.
     */
    private String terminalIds;
    private String publishClassCircleName;
    private String classCircleProgramId;

    protected GetSendPublishClassCircleMobile(ThreadExecutor threadExecutor,
                                              PostExecutionThread postExecutionThread, CircleClassRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
       // All four fields are forwarded positionally to sendPublishClassCircle at build time.
       return repository.sendPublishClassCircle(userId, terminalIds, publishClassCircleName, classCircleProgramId);

    }

    public void setArguments(String userId, String terminalIds, String publishClassCircleName,String classCircleProgramId) {
        this.userId = userId;
        this.terminalIds = terminalIds;
        this.publishClassCircleName = publishClassCircleName;
        this.classCircleProgramId = classCircleProgramId;
    }
}
