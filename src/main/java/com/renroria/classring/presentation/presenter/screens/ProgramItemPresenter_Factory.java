/*
 * Dagger factory that builds a new ProgramItemPresenter on each get() call. It holds one provider
 * per constructor argument and pulls a fresh value from each in constructor order. create is a
 * static shorthand for the constructor.
 */
package com.renroria.classring.presentation.presenter.screens;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.presentation.mapper.mapper.ProgramModelDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramItemPresenter_Factory implements Factory<ProgramItemPresenter> {
  private final Provider<UseCase> programListUseCaseProvider;
  private final Provider<UseCase> currentProgramUseCaseProvider;
  private final Provider<UseCase> deleteProgramUseCaseProvider;
  private final Provider<ProgramModelDataMapper> dataMapperProvider;

  public ProgramItemPresenter_Factory(
      Provider<UseCase> programListUseCaseProvider,
      Provider<UseCase> currentProgramUseCaseProvider,
      Provider<UseCase> deleteProgramUseCaseProvider,
      Provider<ProgramModelDataMapper> dataMapperProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null provider is accepted
    // and fails later in get().
    assert programListUseCaseProvider != null;
    this.programListUseCaseProvider = programListUseCaseProvider;
    assert currentProgramUseCaseProvider != null;
    this.currentProgramUseCaseProvider = currentProgramUseCaseProvider;
    assert deleteProgramUseCaseProvider != null;
    this.deleteProgramUseCaseProvider = deleteProgramUseCaseProvider;
    assert dataMapperProvider != null;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public ProgramItemPresenter get() {
    // All three use cases share the type Provider<UseCase>, so the order here must match the
    // constructor's list, current, delete order; the compiler cannot catch a swap.
    return new ProgramItemPresenter(
        programListUseCaseProvider.get(),
        currentProgramUseCaseProvider.get(),
        deleteProgramUseCaseProvider.get(),
        dataMapperProvider.get());
  }

  /**
   * Same as calling the constructor; returns the factory typed as the interface.
   */
  public static Factory<ProgramItemPresenter> create(
      Provider<UseCase> programListUseCaseProvider,
      Provider<UseCase> currentProgramUseCaseProvider,
      Provider<UseCase> deleteProgramUseCaseProvider,
      Provider<ProgramModelDataMapper> dataMapperProvider) {
    return new ProgramItemPresenter_Factory(
        programListUseCaseProvider,
        currentProgramUseCaseProvider,
        deleteProgramUseCaseProvider,
        dataMapperProvider);
  }
}
