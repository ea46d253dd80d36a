/*
 * Dagger factory that supplies a GetScreenMsg, not a separate settings type, as a UseCase: get()
 * takes one from the provider and routes it through ScreenModule.wrapScreenMsg, which returns it
 * unchanged.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.screens.GetScreenMsg;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenModule_ProvideScreenSettingUseCaseFactory implements Factory<UseCase> {
  private final ScreenModule module;

  /**
   * Provides GetScreenMsg instances, queried anew on each get().
   */
  private final Provider<GetScreenMsg> screenSettingProvider;

  public ScreenModule_ProvideScreenSettingUseCaseFactory(
      ScreenModule module, Provider<GetScreenMsg> screenSettingProvider) {
    assert module != null;
    this.module = module;
    assert screenSettingProvider != null;
    this.screenSettingProvider = screenSettingProvider;
  }

  @Override
  public UseCase get() {
    UseCase useCase = module.wrapScreenMsg(screenSettingProvider.get());
    // Only a null from the provider can get here, since wrapScreenMsg is an identity.
    if (useCase == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return useCase;
  }

  public static Factory<UseCase> create(
      ScreenModule module, Provider<GetScreenMsg> screenSettingProvider) {
    return new ScreenModule_ProvideScreenSettingUseCaseFactory(module, screenSettingProvider);
  }
}
