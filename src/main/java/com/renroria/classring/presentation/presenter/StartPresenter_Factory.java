/*
 * Builds StartPresenter instances for Dagger from three UseCase providers, passed to the
 * constructor in login, user info, version order. Each get() asks every provider again, so whether
 * the use cases are shared or fresh depends on how the providers are scoped. The null checks are
 * Java asserts and run only when assertions are enabled.
 */
package com.renroria.classring.presentation.presenter;

import com.renroria.classring.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartPresenter_Factory implements Factory<StartPresenter> {

    private final Provider<UseCase> loginUseCaseProvider;
    private final Provider<UseCase> userInfoUseCaseProvider;
    private final Provider<UseCase> versionUseCaseProvider;

    public StartPresenter_Factory(
            Provider<UseCase> loginUseCaseProvider,
            Provider<UseCase> userInfoUseCaseProvider,
            Provider<UseCase> versionUseCaseProvider) {
        assert loginUseCaseProvider != null;
        this.loginUseCaseProvider = loginUseCaseProvider;
        assert userInfoUseCaseProvider != null;
        this.userInfoUseCaseProvider = userInfoUseCaseProvider;
        assert versionUseCaseProvider != null;
        this.versionUseCaseProvider = versionUseCaseProvider;
    }

    @Override
    public StartPresenter get() {
        return new StartPresenter(
                loginUseCaseProvider.get(), userInfoUseCaseProvider.get(), versionUseCaseProvider.get());
    }

    /**
     * Returns the factory through its Factory interface; the argument order must match the
     * constructor's login, user info, version order.
     */
    public static Factory<StartPresenter> create(
            Provider<UseCase> loginUseCaseProvider,
            Provider<UseCase> userInfoUseCaseProvider,
            Provider<UseCase> versionUseCaseProvider) {
        return new StartPresenter_Factory(
                loginUseCaseProvider, userInfoUseCaseProvider, versionUseCaseProvider);
    }
}
