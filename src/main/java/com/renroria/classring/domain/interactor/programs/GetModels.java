/*
 * A use case that asks the template repository for one user's template list, with the repository
 * call built only when buildObservable runs, from the userId stored by setArguments.
 */
package com.renroria.classring.domain.interactor.programs;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.TemplateRepository;

import rx.Observable;

/**
 * 模板商店：服务器上给这个用户的模板列表
 */
public class GetModels extends UseCase {
    private final TemplateRepository templateRepository;

    private String userId;

    protected GetModels(TemplateRepository templateRepository, ThreadExecutor executor, PostExecutionThread thread) {
        super(executor, thread);
        this.templateRepository = templateRepository;
    }

    @Override
    protected Observable buildObservable() {
        return templateRepository.getModels(userId);
    }

    /**
     * userId is read only inside buildObservable, so this must be called before the use case runs;
     * otherwise getModels receives null.
     */
    public void setArguments(String userId) {
        this.userId = userId;
    }
}
