/*
 * Dagger factory that builds a new ScreenListPresenter on each get() call. It holds one provider
 * per constructor argument and pulls a fresh value from each in constructor order. create is a
 * static shorthand for the constructor.
 */
package com.renroria.classring.presentation.presenter.screens;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.presentation.mapper.mapper.ScreenModelDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenListPresenter_Factory implements Factory<ScreenListPresenter> {
  private final Provider<UseCase> screenListUseCaseProvider;
  private final Provider<UseCase> currentProgramUseCaseProvider;
  private final Provider<UseCase> screenStateUseCaseProvider;
  private final Provider<ScreenModelDataMapper> dataMapperProvider;

  public ScreenListPresenter_Factory(
      Provider<UseCase> screenListUseCaseProvider,
      Provider<UseCase> currentProgramUseCaseProvider,
      Provider<UseCase> screenStateUseCaseProvider,
      Provider<ScreenModelDataMapper> dataMapperProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null provider surfaces
    // later in get().
    assert screenListUseCaseProvider != null;
    this.screenListUseCaseProvider = screenListUseCaseProvider;
    assert currentProgramUseCaseProvider != null;
    this.currentProgramUseCaseProvider = currentProgramUseCaseProvider;
    assert screenStateUseCaseProvider != null;
    this.screenStateUseCaseProvider = screenStateUseCaseProvider;
    assert dataMapperProvider != null;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public ScreenListPresenter get() {
    // Order must match the constructor's screen list, current program, screen state order; the
    // three same-typed use case providers would compile even if swapped.
    return new ScreenListPresenter(
        screenListUseCaseProvider.get(),
        currentProgramUseCaseProvider.get(),
        screenStateUseCaseProvider.get(),
        dataMapperProvider.get());
  }

  /**
   * Same as calling the constructor; returns the factory typed as the interface.
   */
  public static Factory<ScreenListPresenter> create(
      Provider<UseCase> screenListUseCaseProvider,
      Provider<UseCase> currentProgramUseCaseProvider,
      Provider<UseCase> screenStateUseCaseProvider,
      Provider<ScreenModelDataMapper> dataMapperProvider) {
    return new ScreenListPresenter_Factory(
        screenListUseCaseProvider,
        currentProgramUseCaseProvider,
        screenStateUseCaseProvider,
        dataMapperProvider);
  }
}
