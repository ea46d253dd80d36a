/*
 * Builds AccountIconPresenter instances for dependency injection: each get call asks the provider
 * for a use case and passes it to a new presenter, and create wraps a provider in a new factory.
 */
package com.renroria.classring.presentation.presenter.me;

import com.renroria.classring.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountIconPresenter_Factory implements Factory<AccountIconPresenter> {
  private final Provider<UseCase> useCaseProvider;

  public AccountIconPresenter_Factory(Provider<UseCase> useCaseProvider) {
    // Checked only when assertions are enabled.
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public AccountIconPresenter get() {
    AccountIconPresenter instance =
        new AccountIconPresenter(useCaseProvider.get());
    return instance;
  }

  public static Factory<AccountIconPresenter> create(Provider<UseCase> useCaseProvider) {
    return new AccountIconPresenter_Factory(useCaseProvider);
  }
}
