package com.renroria.classring.domain.interactor.programs;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.TemplateRepository;

import java.io.File;

import rx.Observable;

/**
 * Use case holding a template id and a target file in mutable fields. Call setArguments before the
 * observable is built, since buildObservable reads the fields at that moment.
 */
public class DownLoadHtml extends UseCase {

    private final TemplateRepository repository;

    private String templateId;
    private File targetFile;

    public DownLoadHtml(ThreadExecutor executor, PostExecutionThread thread, TemplateRepository repository) {
        super(executor, thread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        return repository.uploadTemplate(templateId, targetFile);
    }

    public void setArguments(String templateId, File targetFile) {
        this.templateId = templateId;
        this.targetFile = targetFile;
    }
}
