/*
 * Supplies a UseCase backed by GetDelClassCircleProgram: each provide call gets the interactor
 * from the provider and passes it through CircleClassModule.bindDelClassCircleProgram.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.classcircle.GetDelClassCircleProgram;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CircleClassModule_ProvideGetDelClassCircleProgramUseCaseFactory implements Factory<UseCase> {
  private final CircleClassModule module;
  private final Provider<GetDelClassCircleProgram> provider;

  public CircleClassModule_ProvideGetDelClassCircleProgramUseCaseFactory(CircleClassModule module, Provider<GetDelClassCircleProgram> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public UseCase get() {
    return provide();
  }

  public static Factory<UseCase> create(CircleClassModule module, Provider<GetDelClassCircleProgram> provider) {
    return new CircleClassModule_ProvideGetDelClassCircleProgramUseCaseFactory(module, provider);
  }

  public UseCase provide() {
    // GetDelClassCircleProgram is a different class from GetdelPublishClassCircleMobile, which
    // goes through bindDelPublishClassCircleMobile; the similar names must not be mixed up when
    // wiring.
    UseCase result = module.bindDelClassCircleProgram(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
