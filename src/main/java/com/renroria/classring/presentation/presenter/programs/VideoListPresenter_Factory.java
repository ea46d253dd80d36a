/*
 * Supplies VideoListPresenter instances to a Dagger graph. get builds a new presenter from one use
 * case and one video mapper, drawn from the providers at call time. create is the static entry
 * that wraps the two providers.
 */
package com.renroria.classring.presentation.presenter.programs;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.presentation.mapper.VideoModelDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoListPresenter_Factory implements Factory<VideoListPresenter> {
  private final Provider<UseCase> useCaseProvider;

  private final Provider<VideoModelDataMapper> mapperProvider;

  public VideoListPresenter_Factory(Provider<UseCase> useCaseProvider, Provider<VideoModelDataMapper> mapperProvider) {  
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;  
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public VideoListPresenter get() {    
    // Both providers are asked on every call, so presenters share a use case only if its provider
    // is scoped.
    return new VideoListPresenter(useCaseProvider.get(), mapperProvider.get());
  }

  public static Factory<VideoListPresenter> create(Provider<UseCase> useCaseProvider, Provider<VideoModelDataMapper> mapperProvider) {    
    return new VideoListPresenter_Factory(useCaseProvider, mapperProvider);
  }
}
