/*
 * Dagger-style factory that builds LoadBasicDataPresenter from two UseCase providers, the
 * user-info one first and the version one second. create wraps the providers, and each get call
 * returns a new presenter through createInstance, which pulls a value from each provider at that
 * moment.
 */
package com.renroria.classring.presentation.presenter;

import com.renroria.classring.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Package: com.renroria.classring.presentation.presenter
 * ClassName: LoadBasicDataPresenter_Factory
 */

public final class LoadBasicDataPresenter_Factory implements Factory{

    private final Provider<UseCase> userMsgProvider;
    private final Provider<UseCase> versionProvider;

    public LoadBasicDataPresenter_Factory(Provider<UseCase> userMsgProvider, Provider<UseCase> versionProvider) {
        // These null checks run only with assertions enabled; without them a null provider
        // surfaces as a NullPointerException in createInstance.
        assert userMsgProvider != null;
        this.userMsgProvider = userMsgProvider;
        assert versionProvider != null;
        this.versionProvider = versionProvider;
    }

    public static Factory<LoadBasicDataPresenter> create(Provider<UseCase> userMsgProvider,
                                                         Provider<UseCase> versionProvider) {
        return new LoadBasicDataPresenter_Factory(userMsgProvider, versionProvider);
    }

    public LoadBasicDataPresenter createInstance() {
        // Arguments must match the presenter constructor's order: user message first, then
        // version.
        return new LoadBasicDataPresenter(userMsgProvider.get(),
                versionProvider.get());
    }

    @Override
    public Object get() {
        // Returns Object because the raw Factory type is implemented, so callers cast the result
        // to LoadBasicDataPresenter.
        return createInstance();
    }
}
