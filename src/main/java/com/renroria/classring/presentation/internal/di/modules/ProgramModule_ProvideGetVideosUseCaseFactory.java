/*
 * Dagger factory that supplies a UseCase by asking its provider for a GetVideos and passing it
 * through ProgramModule.wrapGetVideos. That method returns the same object, so the UseCase is
 * exactly the provider's GetVideos.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.GetVideos;
import com.renroria.classring.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramModule_ProvideGetVideosUseCaseFactory implements Factory<UseCase> {
  private final ProgramModule module;

  /**
   * Queried once per get() call.
   */
  private final Provider<GetVideos> getVideosProvider;

  public ProgramModule_ProvideGetVideosUseCaseFactory(
      ProgramModule module, Provider<GetVideos> getVideosProvider) {
    assert module != null;
    this.module = module;
    assert getVideosProvider != null;
    this.getVideosProvider = getVideosProvider;
  }

  @Override
  public UseCase get() {
    UseCase useCase = module.wrapGetVideos(getVideosProvider.get());
    // Because wrapGetVideos returns its argument, this fires only when the provider itself yields
    // null.
    if (useCase == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return useCase;
  }

  public static Factory<UseCase> create(
      ProgramModule module, Provider<GetVideos> getVideosProvider) {
    return new ProgramModule_ProvideGetVideosUseCaseFactory(module, getVideosProvider);
  }
}
