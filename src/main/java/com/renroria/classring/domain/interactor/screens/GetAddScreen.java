package com.renroria.classring.domain.interactor.screens;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import rx.Observable;

/**
 * Sends a screen's configuration via uploadScreenConfig, using five strings stored by
 * setArguments.
 */
public class GetAddScreen extends UseCase {
    private final ScreenRepository repository;
    private String screenId;
    private String screenName;
    private String screenTitle;
    private String screenTemplate;
    private String screenSort;

    protected GetAddScreen(ScreenRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        return this.repository.uploadScreenConfig(screenId, screenName, screenTitle, screenTemplate, screenSort);
    }

    /**
     * Parameter order matches uploadScreenConfig: id, name, title, template, sort.
     */
    public void setArguments(final String screenId,final String screenName,final String screenTitle,final String screenTemplate,final String screenSort) {
        this.screenId = screenId;
        this.screenName = screenName;
        this.screenTitle = screenTitle;
        this.screenTemplate = screenTemplate;
        this.screenSort = screenSort;
    }
}
