/*
 * Dagger factory for SendStatusPresenter, holding four UseCase providers and one
 * ProgramModelDataMapper provider. Each get call takes one value from every provider and builds a
 * new presenter from them, first to fourth use case and then the mapper. The static create is a
 * shortcut to the constructor.
 */
package com.renroria.classring.presentation.presenter.me;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.presentation.mapper.mapper.ProgramModelDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendStatusPresenter_Factory implements Factory<SendStatusPresenter> {
  private final Provider<UseCase> firstUseCaseProvider;

  private final Provider<UseCase> secondUseCaseProvider;

  private final Provider<UseCase> thirdUseCaseProvider;

  private final Provider<UseCase> fourthUseCaseProvider;

  private final Provider<ProgramModelDataMapper> programModelDataMapperProvider;

  public SendStatusPresenter_Factory(
      Provider<UseCase> firstUseCaseProvider,
      Provider<UseCase> secondUseCaseProvider,
      Provider<UseCase> thirdUseCaseProvider,
      Provider<UseCase> fourthUseCaseProvider,
      Provider<ProgramModelDataMapper> programModelDataMapperProvider) {
    // These are plain assert statements, so when assertions are disabled a null provider is stored
    // here and fails only when get calls it.
    assert firstUseCaseProvider != null;
    this.firstUseCaseProvider = firstUseCaseProvider;
    assert secondUseCaseProvider != null;
    this.secondUseCaseProvider = secondUseCaseProvider;
    assert thirdUseCaseProvider != null;
    this.thirdUseCaseProvider = thirdUseCaseProvider;
    assert fourthUseCaseProvider != null;
    this.fourthUseCaseProvider = fourthUseCaseProvider;
    assert programModelDataMapperProvider != null;
    this.programModelDataMapperProvider = programModelDataMapperProvider;
  }

  @Override
  public SendStatusPresenter get() {
    // The arguments are positional. The four use case providers share a type, so their order here
    // alone decides which use case fills each presenter parameter.
    return new SendStatusPresenter(
        firstUseCaseProvider.get(),
        secondUseCaseProvider.get(),
        thirdUseCaseProvider.get(),
        fourthUseCaseProvider.get(),
        programModelDataMapperProvider.get());
  }

  public static Factory<SendStatusPresenter> create(
      Provider<UseCase> firstUseCaseProvider,
      Provider<UseCase> secondUseCaseProvider,
      Provider<UseCase> thirdUseCaseProvider,
      Provider<UseCase> fourthUseCaseProvider,
      Provider<ProgramModelDataMapper> programModelDataMapperProvider) {
    return new SendStatusPresenter_Factory(
        firstUseCaseProvider,
        secondUseCaseProvider,
        thirdUseCaseProvider,
        fourthUseCaseProvider,
        programModelDataMapperProvider);
  }
}
