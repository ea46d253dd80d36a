/*
 * A Dagger factory that builds a UserRegisterPresenter from four providers, one for each
 * constructor argument; create wraps the same providers in a new factory.
 */
package com.renroria.classring.presentation.presenter.me;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.presentation.mapper.UserDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRegisterPresenter_Factory implements Factory<UserRegisterPresenter> {
  private final Provider<UseCase> registerCodesUseCaseProvider;
  private final Provider<UseCase> testRegisterCodesUseCaseProvider;
  private final Provider<UseCase> registerUseCaseProvider;
  private final Provider<UserDataMapper> userDataMapperProvider;

  public UserRegisterPresenter_Factory(
      Provider<UseCase> registerCodesUseCaseProvider,
      Provider<UseCase> testRegisterCodesUseCaseProvider,
      Provider<UseCase> registerUseCaseProvider,
      Provider<UserDataMapper> userDataMapperProvider) {
    // Java assert statements only run when assertions are enabled, so these null checks are
    // skipped in a normal run and a null provider would only fail later in get.
    assert registerCodesUseCaseProvider != null;
    this.registerCodesUseCaseProvider = registerCodesUseCaseProvider;
    assert testRegisterCodesUseCaseProvider != null;
    this.testRegisterCodesUseCaseProvider = testRegisterCodesUseCaseProvider;
    assert registerUseCaseProvider != null;
    this.registerUseCaseProvider = registerUseCaseProvider;
    assert userDataMapperProvider != null;
    this.userDataMapperProvider = userDataMapperProvider;
  }

  /**
   * Each call asks every provider again and builds a new presenter. Arguments are passed in the
   * presenter's order: code request, code check, registration, mapper. Whether the use cases
   * themselves are shared depends on the providers' bindings.
   */
  @Override
  public UserRegisterPresenter get() {
    return new UserRegisterPresenter(
        registerCodesUseCaseProvider.get(),
        testRegisterCodesUseCaseProvider.get(),
        registerUseCaseProvider.get(),
        userDataMapperProvider.get());
  }

  public static Factory<UserRegisterPresenter> create(
      Provider<UseCase> registerCodesUseCaseProvider,
      Provider<UseCase> testRegisterCodesUseCaseProvider,
      Provider<UseCase> registerUseCaseProvider,
      Provider<UserDataMapper> userDataMapperProvider) {
    return new UserRegisterPresenter_Factory(
        registerCodesUseCaseProvider,
        testRegisterCodesUseCaseProvider,
        registerUseCaseProvider,
        userDataMapperProvider);
  }
}
