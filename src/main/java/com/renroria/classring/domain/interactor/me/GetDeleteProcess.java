package com.renroria.classring.domain.interactor.me;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ProgramCommitRepository;

import rx.Observable;

/**
 * Use case that commits a program item through ProgramCommitRepository, using four string
 * arguments set beforehand.
 */
public class GetDeleteProcess extends UseCase {

    private final ProgramCommitRepository repository;
    private  String arg1;
    private  String arg2;
    private  String arg3;
    private  String arg4;

    public GetDeleteProcess(ProgramCommitRepository repository,
                            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        return repository.commitProgramItem(arg1,arg2,arg3,arg4);
    }

    /**
     * Call this before the observable is built. The fields stay null until then, and the values
     * reach the repository in the order given here.
     */
    public void setArguments(String prograimId ,String processUrl ,String courseCode ,String userId) {
        arg1=prograimId;
        arg2=processUrl;
        arg3=courseCode;
        arg4=userId;
    }
}
