package com.renroria.classring.domain.interactor.programs;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ProgramCommitRepository;

import rx.Observable;

/**
 * Calls updateProgramCommit on the repository with six strings stored by setArguments. Unlike most
 * siblings, its constructor is public.
 */
public class GetUploadImg extends UseCase{

    private final ProgramCommitRepository repository;
    private String imgId;
    private String imgToken;
    private String imgMd5;
    private String imgPath;
    private String imgUserId;
    private String imgSize;

    public GetUploadImg(ProgramCommitRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        return this.repository.updateProgramCommit(imgId, imgPath, imgToken,imgUserId, imgMd5,imgSize);
    }

    /**
     * Parameters follow the same order as the repository call.
     */
    public void setArguments(final String imgId,final String imgPath,final String imgToken,final String imgUserId,final String imgMd5,final String imgSize) {
        this.imgId = imgId;
        this.imgPath = imgPath;
        this.imgToken = imgToken;
        this.imgUserId = imgUserId;
        this.imgMd5 = imgMd5;
        this.imgSize = imgSize;
    }
}
