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
     * Despite the class name, buildObservable calls commitClassCircleAction. The four arguments
     * are null until setArguments runs.
     */
    private CircleClassRepository repository;
    private String firstArg;
    private String secondArg;
    private String thirdArg;
    private String fourthArg;

    protected GetdelPublishClassCircleMobile(ThreadExecutor threadExecutor,
                                             PostExecutionThread postExecutionThread, CircleClassRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
       // Forwards the four fields in positional order at build time. Later setArguments calls
       // affect only observables built afterward.
       return repository.commitClassCircleAction(firstArg, secondArg, thirdArg, fourthArg);
    }

    public void setArguments(String firstArg, String secondArg, String thirdArg, String fourthArg) {
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }
}
