/*
 * Dagger factory that builds SendStatusPresenter2 from five providers: the four use cases and the
 * data mapper. The constructor stores the providers, and get asks each one for a value and passes
 * the values on in the presenter's parameter order, creating a new presenter on every call. The
 * static create builds the same factory as the constructor.
 */
package com.renroria.classring.presentation.presenter.me;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.presentation.mapper.UserDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendStatusPresenter2_Factory implements Factory<SendStatusPresenter2> {
  private final Provider<UseCase> allProgressUseCaseProvider;

  private final Provider<UseCase> currentProgressUseCaseProvider;

  private final Provider<UseCase> deleteUseCaseProvider;

  private final Provider<UseCase> reSendUseCaseProvider;

  private final Provider<UserDataMapper> userDataMapperProvider;

  public SendStatusPresenter2_Factory(
      Provider<UseCase> allProgressUseCaseProvider,
      Provider<UseCase> currentProgressUseCaseProvider,
      Provider<UseCase> deleteUseCaseProvider,
      Provider<UseCase> reSendUseCaseProvider,
      Provider<UserDataMapper> userDataMapperProvider) {
    // These are plain assert statements, so when assertions are disabled a null provider passes
    // here and fails only when get calls it.
    assert allProgressUseCaseProvider != null;
    this.allProgressUseCaseProvider = allProgressUseCaseProvider;
    assert currentProgressUseCaseProvider != null;
    this.currentProgressUseCaseProvider = currentProgressUseCaseProvider;
    assert deleteUseCaseProvider != null;
    this.deleteUseCaseProvider = deleteUseCaseProvider;
    assert reSendUseCaseProvider != null;
    this.reSendUseCaseProvider = reSendUseCaseProvider;
    assert userDataMapperProvider != null;
    this.userDataMapperProvider = userDataMapperProvider;
  }

  @Override
  public SendStatusPresenter2 get() {
    // The argument order must match the presenter's constructor. The four UseCase values share one
    // type, so a swap would compile but put the wrong use case in each role.
    return new SendStatusPresenter2(
        allProgressUseCaseProvider.get(),
        currentProgressUseCaseProvider.get(),
        deleteUseCaseProvider.get(),
        reSendUseCaseProvider.get(),
        userDataMapperProvider.get());
  }

  public static Factory<SendStatusPresenter2> create(
      Provider<UseCase> allProgressUseCaseProvider,
      Provider<UseCase> currentProgressUseCaseProvider,
      Provider<UseCase> deleteUseCaseProvider,
      Provider<UseCase> reSendUseCaseProvider,
      Provider<UserDataMapper> userDataMapperProvider) {
    return new SendStatusPresenter2_Factory(
        allProgressUseCaseProvider,
        currentProgressUseCaseProvider,
        deleteUseCaseProvider,
        reSendUseCaseProvider,
        userDataMapperProvider);
  }
}
