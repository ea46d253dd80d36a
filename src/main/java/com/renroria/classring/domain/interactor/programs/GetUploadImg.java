/*
 * Wraps the repository's uploadImage call as a UseCase. setArguments records six strings,
 * including index and clickCount, which stay strings throughout. buildObservable forwards them in
 * that same order. The repository is passed in once at construction, and the argument fields are
 * overwritten on every setArguments call.
 */
package com.renroria.classring.domain.interactor.programs;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ProgramCommitRepository;

import rx.Observable;

/**
 * Calls uploadImage on the repository with six strings stored by setArguments. Unlike most
 * siblings, its constructor is public.
 */
public class GetUploadImg extends UseCase{

    private final ProgramCommitRepository repository;
    private String filePath;
    private String edId;
    private String groupId;
    private String userId;
    private String index;
    private String clickCount;

    /**
     * Because the constructor is public, code anywhere can call new directly. That path skips
     * GetUploadImg_Factory and so gets no member injection.
     */
    public GetUploadImg(ProgramCommitRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        // Passes filePath, userId, edId, index, groupId, clickCount, matching the setArguments
        // parameter order. No conversion of index or clickCount to numbers happens here.
        return this.repository.uploadImage(filePath, userId, edId,index, groupId,clickCount);
    }

    /**
     * Values that were never set reach uploadImage as null. A second call replaces all six at
     * once.
     */
    public void setArguments(final String filePath,final String userId,final String edId,final String index,final String groupId,final String clickCount) {
        this.filePath = filePath;
        this.userId = userId;
        this.edId = edId;
        this.index = index;
        this.groupId = groupId;
        this.clickCount = clickCount;
    }
}
