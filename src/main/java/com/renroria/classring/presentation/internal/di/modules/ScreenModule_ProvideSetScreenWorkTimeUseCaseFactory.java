/*
 * Wraps a GetSetScreenWorkTime provider as a Factory<UseCase>. Each get() takes one instance from
 * the provider, passes it to wrapSetScreenWorkTime and returns it, failing with
 * NullPointerException on null. Both dependencies are fixed at construction and never reassigned.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.screens.GetSetScreenWorkTime;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns the provider's GetSetScreenWorkTime, typed as UseCase by module.wrapSetScreenWorkTime.
 */
public final class ScreenModule_ProvideSetScreenWorkTimeUseCaseFactory implements Factory<UseCase> {
  private final ScreenModule module;

  private final Provider<GetSetScreenWorkTime> screenWorkTimeProvider;

  public ScreenModule_ProvideSetScreenWorkTimeUseCaseFactory(
      ScreenModule module, Provider<GetSetScreenWorkTime> screenWorkTimeProvider) {
    // These checks apply only when the JVM runs with assertions enabled; otherwise nulls pass here
    // and fail on first use in get().
    assert module != null;
    this.module = module;
    assert screenWorkTimeProvider != null;
    this.screenWorkTimeProvider = screenWorkTimeProvider;
  }

  @Override
  public UseCase get() {
    UseCase useCase = module.wrapSetScreenWorkTime(screenWorkTimeProvider.get());
    // The wrap returns its input, so this rejects a null provider result.
    if (useCase == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return useCase;
  }

  /**
   * Equivalent to the constructor, taking the same two arguments in the same order.
   */
  public static Factory<UseCase> create(
      ScreenModule module, Provider<GetSetScreenWorkTime> screenWorkTimeProvider) {
    return new ScreenModule_ProvideSetScreenWorkTimeUseCaseFactory(module, screenWorkTimeProvider);
  }
}
