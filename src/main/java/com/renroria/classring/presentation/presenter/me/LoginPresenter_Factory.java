/*
 * Creates LoginPresenter instances: each get call takes one use case from each of the three
 * providers and passes them to a new presenter, and create builds the factory from the three
 * providers.
 */
package com.renroria.classring.presentation.presenter.me;

import com.renroria.classring.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<UseCase> loginUseCaseProvider;

  private final Provider<UseCase> userMsgUseCaseProvider;

  private final Provider<UseCase> versionUseCaseProvider;

  public LoginPresenter_Factory(
      Provider<UseCase> loginUseCaseProvider,
      Provider<UseCase> userMsgUseCaseProvider,
      Provider<UseCase> versionUseCaseProvider) {
    // These checks only run with assertions enabled.
    assert loginUseCaseProvider != null;
    this.loginUseCaseProvider = loginUseCaseProvider;
    assert userMsgUseCaseProvider != null;
    this.userMsgUseCaseProvider = userMsgUseCaseProvider;
    assert versionUseCaseProvider != null;
    this.versionUseCaseProvider = versionUseCaseProvider;
  }

  @Override
  public LoginPresenter get() {
    // The order login, user message, version must match the constructor, because the presenter
    // casts them to GetLogin, GetUserMsg and GetVersion respectively.
    LoginPresenter instance =
        new LoginPresenter(
            loginUseCaseProvider.get(),
            userMsgUseCaseProvider.get(),
            versionUseCaseProvider.get());
    return instance;
  }

  public static Factory<LoginPresenter> create(
      Provider<UseCase> loginUseCaseProvider,
      Provider<UseCase> userMsgUseCaseProvider,
      Provider<UseCase> versionUseCaseProvider) {
    return new LoginPresenter_Factory(
        loginUseCaseProvider, userMsgUseCaseProvider, versionUseCaseProvider);
  }
}
