/*
 * Dagger factory that builds a new CircleClassPresenter on every get call, taking one instance
 * from each of its three providers. The two UseCase providers share a type, so only their order
 * (load first, delete second) routes them to the right constructor parameters. Swapping them would
 * still compile.
 */
package com.renroria.classring.presentation.presenter.circleclass;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.presentation.mapper.mapper.ClassCircleDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CircleClassPresenter_Factory implements Factory<CircleClassPresenter> {
  private final Provider<UseCase> loadUseCaseProvider;

  private final Provider<UseCase> deleteUseCaseProvider;

  private final Provider<ClassCircleDataMapper> dataMapperProvider;

  public CircleClassPresenter_Factory(
      Provider<UseCase> loadUseCaseProvider,
      Provider<UseCase> deleteUseCaseProvider,
      Provider<ClassCircleDataMapper> dataMapperProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, in get.
    assert loadUseCaseProvider != null;
    this.loadUseCaseProvider = loadUseCaseProvider;
    assert deleteUseCaseProvider != null;
    this.deleteUseCaseProvider = deleteUseCaseProvider;
    assert dataMapperProvider != null;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public CircleClassPresenter get() {
    return new CircleClassPresenter(
        loadUseCaseProvider.get(), deleteUseCaseProvider.get(), dataMapperProvider.get());
  }

  /**
   * Static entry point that returns the same factory as the constructor, typed as the Factory
   * interface.
   */
  public static Factory<CircleClassPresenter> create(
      Provider<UseCase> loadUseCaseProvider,
      Provider<UseCase> deleteUseCaseProvider,
      Provider<ClassCircleDataMapper> dataMapperProvider) {
    return new CircleClassPresenter_Factory(
        loadUseCaseProvider, deleteUseCaseProvider, dataMapperProvider);
  }
}
