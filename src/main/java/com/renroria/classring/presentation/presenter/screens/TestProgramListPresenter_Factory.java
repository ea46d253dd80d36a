/*
 * Dagger Factory that builds a new TestProgramListPresenter on each get() from one UseCase
 * provider and one mapper provider, with create as a static wrapper around the constructor.
 */
package com.renroria.classring.presentation.presenter.screens;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.presentation.mapper.mapper.ScreenModelDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestProgramListPresenter_Factory implements Factory<TestProgramListPresenter> {
  private final Provider<UseCase> screenMsgUseCaseProvider;

  private final Provider<ScreenModelDataMapper> screenModelDataMapperProvider;

  public TestProgramListPresenter_Factory(
      Provider<UseCase> screenMsgUseCaseProvider,
      Provider<ScreenModelDataMapper> screenModelDataMapperProvider) {  
    // These asserts run only when assertions are enabled, so a null provider otherwise surfaces as
    // a NullPointerException in get().
    assert screenMsgUseCaseProvider != null;
    this.screenMsgUseCaseProvider = screenMsgUseCaseProvider;
    assert screenModelDataMapperProvider != null;
    this.screenModelDataMapperProvider = screenModelDataMapperProvider;
  }

  @Override
  public TestProgramListPresenter get() {
    // The use case provider has to yield a GetScreenMsg, since the presenter casts to it in
    // getScreenMsg.
    return new TestProgramListPresenter(screenMsgUseCaseProvider.get(), screenModelDataMapperProvider.get());
  }

  public static Factory<TestProgramListPresenter> create(
      Provider<UseCase> screenMsgUseCaseProvider,
      Provider<ScreenModelDataMapper> screenModelDataMapperProvider) {
    return new TestProgramListPresenter_Factory(screenMsgUseCaseProvider, screenModelDataMapperProvider);
  }
}
