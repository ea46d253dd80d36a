/*
 * Creates FindBackPasswordPresenter instances by pulling a code use case, a reset use case and a
 * mapper from their providers on each get call; create is a static shortcut to the constructor.
 */
package com.renroria.classring.presentation.presenter.me;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.presentation.mapper.mapper.BasicDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindBackPasswordPresenter_Factory
    implements Factory<FindBackPasswordPresenter> {
  private final Provider<UseCase> vCodeUseCaseProvider;

  private final Provider<UseCase> resetUseCaseProvider;

  private final Provider<BasicDataMapper> mapperProvider;

  public FindBackPasswordPresenter_Factory(
      Provider<UseCase> vCodeUseCaseProvider,
      Provider<UseCase> resetUseCaseProvider,
      Provider<BasicDataMapper> mapperProvider) {
    // Checked only when assertions are enabled.
    assert vCodeUseCaseProvider != null;
    this.vCodeUseCaseProvider = vCodeUseCaseProvider;
    assert resetUseCaseProvider != null;
    this.resetUseCaseProvider = resetUseCaseProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public FindBackPasswordPresenter get() {
    // Argument order matters: the presenter casts the first use case to GetVcodeForReset and the
    // second to GetResetPassWord, so swapped providers would throw ClassCastException at the first
    // request.
    FindBackPasswordPresenter instance =
        new FindBackPasswordPresenter(
            vCodeUseCaseProvider.get(), resetUseCaseProvider.get(), mapperProvider.get());
    return instance;
  }

  public static Factory<FindBackPasswordPresenter> create(
      Provider<UseCase> vCodeUseCaseProvider,
      Provider<UseCase> resetUseCaseProvider,
      Provider<BasicDataMapper> mapperProvider) {
    return new FindBackPasswordPresenter_Factory(
        vCodeUseCaseProvider, resetUseCaseProvider, mapperProvider);
  }
}
