/*
 * Supplies a UseCase backed by GetClassCircleProgramList, obtained from the provider on each call
 * and returned through CircleClassModule.bindClassCircleProgramList unchanged.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.classcircle.GetClassCircleProgramList;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CircleClassModule_ProvideGetClassCircleProgramListUseCaseFactory implements Factory<UseCase> {
  private final CircleClassModule module;
  private final Provider<GetClassCircleProgramList> provider;

  public CircleClassModule_ProvideGetClassCircleProgramListUseCaseFactory(CircleClassModule module, Provider<GetClassCircleProgramList> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public UseCase get() {
    return provide();
  }

  public static Factory<UseCase> create(CircleClassModule module, Provider<GetClassCircleProgramList> provider) {
    return new CircleClassModule_ProvideGetClassCircleProgramListUseCaseFactory(module, provider);
  }

  public UseCase provide() {
    // The result is typed only as UseCase, so a consumer cannot tell from the type that it holds
    // the program list interactor; the binding made here is what carries that.
    UseCase result = module.bindClassCircleProgramList(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
