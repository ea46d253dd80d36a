/*
 * Supplies ScreenSettingPresenter instances to the dependency graph as a Dagger Factory. It keeps
 * twelve providers, eleven of UseCase and one of the mapper, and on each get() asks every provider
 * for a value and passes them, in constructor order, to a new presenter. create is the static
 * entry that builds the factory from the same providers.
 */
package com.renroria.classring.presentation.presenter.screens;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.presentation.mapper.mapper.ScreenModelDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenSettingPresenter_Factory implements Factory<ScreenSettingPresenter> {
  /**
   * One provider per presenter constructor parameter; because eleven share the type
   * Provider<UseCase>, they are told apart only by their position in the constructor and in
   * create.
   */
  private final Provider<UseCase> setScreenNameUseCaseProvider;

  private final Provider<UseCase> setScreenRetUseCaseProvider;

  private final Provider<UseCase> setScreenWorkTimeUseCaseProvider;

  private final Provider<UseCase> setScreenStateUseCaseProvider;

  private final Provider<UseCase> screenVersionUseCaseProvider;

  private final Provider<UseCase> updateScreenVersionUseCaseProvider;

  private final Provider<UseCase> cleanScreenUseCaseProvider;

  private final Provider<UseCase> shutDownScreenUseCaseProvider;

  private final Provider<UseCase> restartScreenUseCaseProvider;

  private final Provider<UseCase> deleteScreenUseCaseProvider;

  private final Provider<UseCase> screenMsgUseCaseProvider;

  private final Provider<ScreenModelDataMapper> screenModelDataMapperProvider;

  /**
   * Argument order here must match create and get(), since a swap between two UseCase providers is
   * not caught by the compiler.
   */
  public ScreenSettingPresenter_Factory(
      Provider<UseCase> setScreenNameUseCaseProvider,
      Provider<UseCase> setScreenRetUseCaseProvider,
      Provider<UseCase> setScreenWorkTimeUseCaseProvider,
      Provider<UseCase> setScreenStateUseCaseProvider,
      Provider<UseCase> screenVersionUseCaseProvider,
      Provider<UseCase> updateScreenVersionUseCaseProvider,
      Provider<UseCase> cleanScreenUseCaseProvider,
      Provider<UseCase> shutDownScreenUseCaseProvider,
      Provider<UseCase> restartScreenUseCaseProvider,
      Provider<UseCase> deleteScreenUseCaseProvider,
      Provider<UseCase> screenMsgUseCaseProvider,
      Provider<ScreenModelDataMapper> screenModelDataMapperProvider) {  
    // Each assert runs only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later with a NullPointerException in get().
    assert setScreenNameUseCaseProvider != null;
    this.setScreenNameUseCaseProvider = setScreenNameUseCaseProvider;
    assert setScreenRetUseCaseProvider != null;
    this.setScreenRetUseCaseProvider = setScreenRetUseCaseProvider;
    assert setScreenWorkTimeUseCaseProvider != null;
    this.setScreenWorkTimeUseCaseProvider = setScreenWorkTimeUseCaseProvider;
    assert setScreenStateUseCaseProvider != null;
    this.setScreenStateUseCaseProvider = setScreenStateUseCaseProvider;
    assert screenVersionUseCaseProvider != null;
    this.screenVersionUseCaseProvider = screenVersionUseCaseProvider;
    assert updateScreenVersionUseCaseProvider != null;
    this.updateScreenVersionUseCaseProvider = updateScreenVersionUseCaseProvider;
    assert cleanScreenUseCaseProvider != null;
    this.cleanScreenUseCaseProvider = cleanScreenUseCaseProvider;
    assert shutDownScreenUseCaseProvider != null;
    this.shutDownScreenUseCaseProvider = shutDownScreenUseCaseProvider;
    assert restartScreenUseCaseProvider != null;
    this.restartScreenUseCaseProvider = restartScreenUseCaseProvider;
    assert deleteScreenUseCaseProvider != null;
    this.deleteScreenUseCaseProvider = deleteScreenUseCaseProvider;
    assert screenMsgUseCaseProvider != null;
    this.screenMsgUseCaseProvider = screenMsgUseCaseProvider;
    assert screenModelDataMapperProvider != null;
    this.screenModelDataMapperProvider = screenModelDataMapperProvider;
  }

  /**
   * Builds a new presenter on every call; whether two presenters share use case objects depends on
   * what each provider returns. The argument order mirrors the presenter constructor exactly, and
   * swapping two UseCase providers compiles but makes the presenter's casts throw
   * ClassCastException at the first request.
   */
  @Override
  public ScreenSettingPresenter get() {
    return new ScreenSettingPresenter(
        setScreenNameUseCaseProvider.get(),
        setScreenRetUseCaseProvider.get(),
        setScreenWorkTimeUseCaseProvider.get(),
        setScreenStateUseCaseProvider.get(),
        screenVersionUseCaseProvider.get(),
        updateScreenVersionUseCaseProvider.get(),
        cleanScreenUseCaseProvider.get(),
        shutDownScreenUseCaseProvider.get(),
        restartScreenUseCaseProvider.get(),
        deleteScreenUseCaseProvider.get(),
        screenMsgUseCaseProvider.get(),
        screenModelDataMapperProvider.get());
  }

  /**
   * Only forwards to the constructor, keeping the same twelve-argument order.
   */
  public static Factory<ScreenSettingPresenter> create(
      Provider<UseCase> setScreenNameUseCaseProvider,
      Provider<UseCase> setScreenRetUseCaseProvider,
      Provider<UseCase> setScreenWorkTimeUseCaseProvider,
      Provider<UseCase> setScreenStateUseCaseProvider,
      Provider<UseCase> screenVersionUseCaseProvider,
      Provider<UseCase> updateScreenVersionUseCaseProvider,
      Provider<UseCase> cleanScreenUseCaseProvider,
      Provider<UseCase> shutDownScreenUseCaseProvider,
      Provider<UseCase> restartScreenUseCaseProvider,
      Provider<UseCase> deleteScreenUseCaseProvider,
      Provider<UseCase> screenMsgUseCaseProvider,
      Provider<ScreenModelDataMapper> screenModelDataMapperProvider) {
    return new ScreenSettingPresenter_Factory(
        setScreenNameUseCaseProvider,
        setScreenRetUseCaseProvider,
        setScreenWorkTimeUseCaseProvider,
        setScreenStateUseCaseProvider,
        screenVersionUseCaseProvider,
        updateScreenVersionUseCaseProvider,
        cleanScreenUseCaseProvider,
        shutDownScreenUseCaseProvider,
        restartScreenUseCaseProvider,
        deleteScreenUseCaseProvider,
        screenMsgUseCaseProvider,
        screenModelDataMapperProvider);
  }
}
