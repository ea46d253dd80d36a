/*
 * Wraps the repository's getAllClassCircleProgress query as a use case. setArguments stores the
 * user and paging values, and buildObservable later hands them to the repository. The fields are
 * read only when the observable is built, so setArguments must be called first or the repository
 * receives nulls.
 */
package com.renroria.classring.domain.interactor.classcircle;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.CircleClassRepository;

import rx.Observable;

/**
 * 获取所有公开发表的班圈内容
 */
public class GetAllPublishClassCircleProgressMobile extends UseCase {

    private CircleClassRepository repository;
    private String userId;
    private String pageSize;
    private String pageNo;

    protected GetAllPublishClassCircleProgressMobile(ThreadExecutor threadExecutor,
                                                     PostExecutionThread postExecutionThread, CircleClassRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        // Paging values stay strings and are not parsed or range-checked here, so "20" and "1"
        // reach the repository exactly as set.
        return repository.getAllClassCircleProgress(userId, pageSize, pageNo);
    }

    public void setArguments(String userId, String pageSize, String pageNo) {
        this.userId = userId;
        this.pageSize = pageSize;
        this.pageNo = pageNo;
    }
}
