/*
 * Supplies SendNewsPresenter instances to a Dagger graph. Each get call asks both providers for a
 * use case and a screen model mapper and passes them to a new presenter. The factory itself never
 * keeps a presenter.
 */
package com.renroria.classring.presentation.presenter.programs;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.presentation.mapper.mapper.ScreenModelDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendNewsPresenter_Factory implements Factory<SendNewsPresenter> {
  private final Provider<UseCase> useCaseProvider;

  private final Provider<ScreenModelDataMapper> mapperProvider;

  public SendNewsPresenter_Factory(Provider<UseCase> useCaseProvider, Provider<ScreenModelDataMapper> mapperProvider) {  
    // These asserts fire only when the JVM runs with assertions enabled. Otherwise a null provider
    // is stored and fails later, on the first get.
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;  
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SendNewsPresenter get() {    
    return new SendNewsPresenter(useCaseProvider.get(), mapperProvider.get());
  }

  public static Factory<SendNewsPresenter> create(Provider<UseCase> useCaseProvider, Provider<ScreenModelDataMapper> mapperProvider) {    
    return new SendNewsPresenter_Factory(useCaseProvider, mapperProvider);
  }
}
