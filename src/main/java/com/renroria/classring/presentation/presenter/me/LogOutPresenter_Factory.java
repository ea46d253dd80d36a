/*
 * Builds LogOutPresenter instances from two use case providers, creating a new presenter on each
 * get call; create is the static way to build the factory.
 */
package com.renroria.classring.presentation.presenter.me;

import com.renroria.classring.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogOutPresenter_Factory implements Factory<LogOutPresenter> {
  private final Provider<UseCase> useCaseProvider;

  private final Provider<UseCase> userIconUseCaseProvider;

  public LogOutPresenter_Factory(
      Provider<UseCase> useCaseProvider, Provider<UseCase> userIconUseCaseProvider) {
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert userIconUseCaseProvider != null;
    this.userIconUseCaseProvider = userIconUseCaseProvider;
  }

  @Override
  public LogOutPresenter get() {
    // The first provider feeds the logout use case and the second the icon use case, matching the
    // presenter's constructor order and its casts.
    LogOutPresenter instance =
        new LogOutPresenter(useCaseProvider.get(), userIconUseCaseProvider.get());
    return instance;
  }

  public static Factory<LogOutPresenter> create(
      Provider<UseCase> useCaseProvider, Provider<UseCase> userIconUseCaseProvider) {
    return new LogOutPresenter_Factory(useCaseProvider, userIconUseCaseProvider);
  }
}
