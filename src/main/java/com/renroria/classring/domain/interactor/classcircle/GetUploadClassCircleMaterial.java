package com.renroria.classring.domain.interactor.classcircle;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.CircleClassRepository;

import rx.Observable;

/**
 * 上传班圈素材
 */
public class GetUploadClassCircleMaterial extends UseCase {
    /**
     * Five arguments, each null until setArguments runs. buildObservable reads their values at the
     * moment it is invoked.
     */
    private CircleClassRepository repository;
    private String firstArg;
    private String secondArg;
    private String thirdArg;
    private String fourthArg;
    private String fifthArg;

    protected GetUploadClassCircleMaterial(ThreadExecutor threadExecutor,
                                           PostExecutionThread postExecutionThread, CircleClassRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
       // Argument order must match uploadClassCircleMaterial's parameter order, since all five are
       // plain Strings and a swap would still compile.
       return repository.uploadClassCircleMaterial(firstArg, secondArg, thirdArg, fourthArg, fifthArg);
    }

    public void setArguments(String firstArg, String secondArg, String thirdArg, String fourthArg, String fifthArg) {
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
    }
}
