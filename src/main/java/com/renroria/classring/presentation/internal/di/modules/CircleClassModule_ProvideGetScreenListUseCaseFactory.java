/*
 * Supplies a UseCase backed by the screens package's GetScreenList, routed through
 * CircleClassModule.bindScreenList on each provide call.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.screens.GetScreenList;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CircleClassModule_ProvideGetScreenListUseCaseFactory implements Factory<UseCase> {
  private final CircleClassModule module;
  private final Provider<GetScreenList> provider;

  public CircleClassModule_ProvideGetScreenListUseCaseFactory(CircleClassModule module, Provider<GetScreenList> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public UseCase get() {
    return provide();
  }

  public static Factory<UseCase> create(CircleClassModule module, Provider<GetScreenList> provider) {
    return new CircleClassModule_ProvideGetScreenListUseCaseFactory(module, provider);
  }

  public UseCase provide() {
    // provider.get() is called each time, so whether callers share one GetScreenList depends on
    // the provider given to create.
    UseCase result = module.bindScreenList(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
