/*
 * Dagger factory that builds a new EditorCircleclassPresenter on every get call, calling each of
 * its five providers once. Four providers share the UseCase type, so the order load, save, update,
 * delete alone routes each one to the matching constructor parameter. A mismatch would still
 * compile and hand the presenter the wrong use case.
 */
package com.renroria.classring.presentation.presenter.circleclass;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.presentation.mapper.mapper.ClassCircleDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditorCircleclassPresenter_Factory
    implements Factory<EditorCircleclassPresenter> {
  private final Provider<UseCase> loadUseCaseProvider;

  private final Provider<UseCase> saveUseCaseProvider;

  private final Provider<UseCase> updateUseCaseProvider;

  private final Provider<UseCase> deleteUseCaseProvider;

  private final Provider<ClassCircleDataMapper> dataMapperProvider;

  public EditorCircleclassPresenter_Factory(
      Provider<UseCase> loadUseCaseProvider,
      Provider<UseCase> saveUseCaseProvider,
      Provider<UseCase> updateUseCaseProvider,
      Provider<UseCase> deleteUseCaseProvider,
      Provider<ClassCircleDataMapper> dataMapperProvider) {
    // The null checks act only when Java assertions are enabled at run time.
    assert loadUseCaseProvider != null;
    this.loadUseCaseProvider = loadUseCaseProvider;
    assert saveUseCaseProvider != null;
    this.saveUseCaseProvider = saveUseCaseProvider;
    assert updateUseCaseProvider != null;
    this.updateUseCaseProvider = updateUseCaseProvider;
    assert deleteUseCaseProvider != null;
    this.deleteUseCaseProvider = deleteUseCaseProvider;
    assert dataMapperProvider != null;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public EditorCircleclassPresenter get() {
    // Arguments follow the constructor's parameter order, and whether the instances are shared or
    // new is decided by each provider's get.
    return new EditorCircleclassPresenter(
        loadUseCaseProvider.get(),
        saveUseCaseProvider.get(),
        updateUseCaseProvider.get(),
        deleteUseCaseProvider.get(),
        dataMapperProvider.get());
  }

  /**
   * Static creation method taking the providers in the same order as the constructor.
   */
  public static Factory<EditorCircleclassPresenter> create(
      Provider<UseCase> loadUseCaseProvider,
      Provider<UseCase> saveUseCaseProvider,
      Provider<UseCase> updateUseCaseProvider,
      Provider<UseCase> deleteUseCaseProvider,
      Provider<ClassCircleDataMapper> dataMapperProvider) {
    return new EditorCircleclassPresenter_Factory(
        loadUseCaseProvider,
        saveUseCaseProvider,
        updateUseCaseProvider,
        deleteUseCaseProvider,
        dataMapperProvider);
  }
}
