/*
 * A Dagger factory that builds a NewsPresenter from the screen-list use case provider; create
 * wraps that provider in a new factory.
 */
package com.renroria.classring.presentation.presenter.programs;

import com.renroria.classring.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsPresenter_Factory implements Factory<NewsPresenter> {
  private final Provider<UseCase> screenListUseCaseProvider;

  public NewsPresenter_Factory(Provider<UseCase> screenListUseCaseProvider) {
    assert screenListUseCaseProvider != null;
    this.screenListUseCaseProvider = screenListUseCaseProvider;
  }

  /**
   * Each call asks the provider again and returns a new presenter.
   */
  @Override
  public NewsPresenter get() {
    return new NewsPresenter(screenListUseCaseProvider.get());
  }

  public static Factory<NewsPresenter> create(Provider<UseCase> screenListUseCaseProvider) {
    return new NewsPresenter_Factory(screenListUseCaseProvider);
  }
}
