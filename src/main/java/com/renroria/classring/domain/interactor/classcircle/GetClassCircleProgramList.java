/*
 * Wraps the repository's getClassCircleProgramList query as a use case, with the same shape as the
 * other circle use cases: setArguments fills the user and paging fields, then buildObservable
 * passes them on. Building before setArguments sends three nulls.
 */
package com.renroria.classring.domain.interactor.classcircle;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.CircleClassRepository;

import rx.Observable;

/**
 * 查询班圈节目列表
 */
public class GetClassCircleProgramList extends UseCase {

    private CircleClassRepository repository;
    private String userId;
    private String pageSize;
    private String pageNo;

    protected GetClassCircleProgramList(ThreadExecutor threadExecutor,
                                        PostExecutionThread postExecutionThread, CircleClassRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        // The observable is created on each call from the current field values, so changing the
        // arguments affects only later builds.
        return repository.getClassCircleProgramList(userId, pageSize, pageNo);
   }

    public void setArguments(String userId, String pageSize, String pageNo) {
        this.userId = userId;
        this.pageSize = pageSize;
        this.pageNo = pageNo;
    }
}
