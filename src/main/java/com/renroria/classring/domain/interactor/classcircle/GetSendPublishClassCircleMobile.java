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
    /**
     * Four arguments, all null until setArguments runs. They are stored on the instance, so
     * reusing one instance means later arguments replace earlier ones.
     */
    private CircleClassRepository repository;
    private String firstArg;
    private String secondArg;
    private String thirdArg;
    private String fourthArg;

    protected GetSendPublishClassCircleMobile(ThreadExecutor threadExecutor,
                                              PostExecutionThread postExecutionThread, CircleClassRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
       // All four fields are forwarded positionally to sendClassCircleProgressList at build time.
       return repository.sendClassCircleProgressList(firstArg, secondArg, thirdArg, fourthArg);

    }

    public void setArguments(String firstArg, String secondArg, String thirdArg,String fourthArg) {
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }
}
