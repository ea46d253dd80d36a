/*
 * Exposes GetUpDataScreenVersion instances through a UseCase factory. get() draws from the
 * provider on every call, hands the value to wrapUpDataScreenVersion on the stored module, and
 * throws NullPointerException if that returns null. The factory caches nothing, so whether each
 * call gets a new instance or a shared one depends only on the provider.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.GetUpDataScreenVersion;
import com.renroria.classring.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns the provider's GetUpDataScreenVersion, typed as UseCase by module.wrapUpDataScreenVersion.
 */
public final class ScreenModule_ProvideUpDataScreenVersionUseCaseFactory implements Factory<UseCase> {
  private final ScreenModule module;

  private final Provider<GetUpDataScreenVersion> upDataScreenVersionProvider;

  public ScreenModule_ProvideUpDataScreenVersionUseCaseFactory(
      ScreenModule module, Provider<GetUpDataScreenVersion> upDataScreenVersionProvider) {
    // Asserts check only when enabled, so nulls can get past construction and fail inside get()
    // instead.
    assert module != null;
    this.module = module;
    assert upDataScreenVersionProvider != null;
    this.upDataScreenVersionProvider = upDataScreenVersionProvider;
  }

  @Override
  public UseCase get() {
    UseCase useCase = module.wrapUpDataScreenVersion(upDataScreenVersionProvider.get());
    // The wrap returns its input, so this rejects a null provider result.
    if (useCase == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return useCase;
  }

  public static Factory<UseCase> create(
      ScreenModule module, Provider<GetUpDataScreenVersion> upDataScreenVersionProvider) {
    return new ScreenModule_ProvideUpDataScreenVersionUseCaseFactory(module, upDataScreenVersionProvider);
  }
}
