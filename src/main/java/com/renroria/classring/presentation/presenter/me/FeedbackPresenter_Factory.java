/*
 * Supplies FeedbackPresenter instances: get creates a new presenter around the provider's current
 * use case each time, and the static create builds the factory from that provider.
 */
package com.renroria.classring.presentation.presenter.me;

import com.renroria.classring.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final Provider<UseCase> useCaseProvider;

  public FeedbackPresenter_Factory(Provider<UseCase> useCaseProvider) {
    // The assert only runs when the JVM has assertions enabled.
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public FeedbackPresenter get() {
    FeedbackPresenter instance =
        new FeedbackPresenter(useCaseProvider.get());
    return instance;
  }

  public static Factory<FeedbackPresenter> create(Provider<UseCase> useCaseProvider) {
    return new FeedbackPresenter_Factory(useCaseProvider);
  }
}
