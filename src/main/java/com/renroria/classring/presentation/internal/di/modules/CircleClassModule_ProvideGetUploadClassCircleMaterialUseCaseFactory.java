/*
 * Supplies a UseCase backed by GetUploadClassCircleMaterial, obtained from the provider and
 * returned through CircleClassModule.bindUploadClassCircleMaterial without change.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.classcircle.GetUploadClassCircleMaterial;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CircleClassModule_ProvideGetUploadClassCircleMaterialUseCaseFactory implements Factory<UseCase> {
  private final CircleClassModule module;
  private final Provider<GetUploadClassCircleMaterial> provider;

  public CircleClassModule_ProvideGetUploadClassCircleMaterialUseCaseFactory(CircleClassModule module, Provider<GetUploadClassCircleMaterial> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public UseCase get() {
    return provide();
  }

  public static Factory<UseCase> create(CircleClassModule module, Provider<GetUploadClassCircleMaterial> provider) {
    return new CircleClassModule_ProvideGetUploadClassCircleMaterialUseCaseFactory(module, provider);
  }

  public UseCase provide() {
    // This calls the material upload binding; the text upload interactor,
    // GetUploadClassCircleText, goes through bindUploadClassCircleText instead, and both come back
    // as plain UseCase.
    UseCase result = module.bindUploadClassCircleMaterial(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
