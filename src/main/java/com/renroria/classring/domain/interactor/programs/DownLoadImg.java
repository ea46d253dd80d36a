package com.renroria.classring.domain.interactor.programs;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.TemplateRepository;

import java.io.File;

import rx.Observable;

/**
 * Use case holding a file URL and a target file in mutable fields. Call setArguments before the
 * observable is built, since buildObservable reads the fields at that moment.
 */
public class DownLoadImg extends UseCase {

    private final TemplateRepository repository;

    private String fileUrl;
    private File file;

    public DownLoadImg(ThreadExecutor executor, PostExecutionThread thread, TemplateRepository repository) {
        super(executor, thread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        return repository.downloadImage(fileUrl, file);
    }

    public void setArguments(String fileUrl, File file) {
        this.fileUrl = fileUrl;
        this.file = file;
    }
}
