/*
 * Supplies SendMessagePresenter instances for dependency injection, building a new presenter
 * around a freshly provided use case on every get call; the provider's null check is an assert,
 * which takes effect only when assertions are enabled.
 */
package com.renroria.classring.presentation.presenter.programs;

import com.renroria.classring.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendMessagePresenter_Factory implements Factory<SendMessagePresenter> {
    private final Provider<UseCase> useCaseProvider;

    public SendMessagePresenter_Factory(Provider<UseCase> useCaseProvider) {
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public SendMessagePresenter get() {
        return new SendMessagePresenter(useCaseProvider.get());
    }

    public static Factory<SendMessagePresenter> create(
            Provider<UseCase> useCaseProvider) {
        return new SendMessagePresenter_Factory(useCaseProvider);
    }
}
