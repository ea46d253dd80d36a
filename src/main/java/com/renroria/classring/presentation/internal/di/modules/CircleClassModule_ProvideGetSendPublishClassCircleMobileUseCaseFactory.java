/*
 * Supplies a UseCase backed by GetSendPublishClassCircleMobile: provide takes the interactor from
 * the provider, passes it through CircleClassModule.bindSendPublishClassCircleMobile, and rejects
 * null.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.classcircle.GetSendPublishClassCircleMobile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CircleClassModule_ProvideGetSendPublishClassCircleMobileUseCaseFactory implements Factory<UseCase> {
  private final CircleClassModule module;
  private final Provider<GetSendPublishClassCircleMobile> provider;

  public CircleClassModule_ProvideGetSendPublishClassCircleMobileUseCaseFactory(CircleClassModule module, Provider<GetSendPublishClassCircleMobile> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public UseCase get() {
    return provide();
  }

  public static Factory<UseCase> create(CircleClassModule module, Provider<GetSendPublishClassCircleMobile> provider) {
    return new CircleClassModule_ProvideGetSendPublishClassCircleMobileUseCaseFactory(module, provider);
  }

  public UseCase provide() {
    // bindSendPublishClassCircleMobile returns its argument unchanged, so a NullPointerException
    // below means the provider itself produced null.
    UseCase result = module.bindSendPublishClassCircleMobile(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
