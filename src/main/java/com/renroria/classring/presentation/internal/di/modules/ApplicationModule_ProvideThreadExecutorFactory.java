/*
 * Supplies the ThreadExecutor by taking a JobExecutor from its provider and returning it through
 * ApplicationModule.provideThreadExecutor, which only widens its type.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.data.executor.JobExecutor;
import com.renroria.classring.domain.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideThreadExecutorFactory implements Factory<ThreadExecutor> {
  private final ApplicationModule module;
  private final Provider<JobExecutor> provider;

  public ApplicationModule_ProvideThreadExecutorFactory(ApplicationModule module, Provider<JobExecutor> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ThreadExecutor get() {
    return provide();
  }

  public static Factory<ThreadExecutor> create(ApplicationModule module, Provider<JobExecutor> provider) {
    return new ApplicationModule_ProvideThreadExecutorFactory(module, provider);
  }

  public ThreadExecutor provide() {
    // If the provider returns a new JobExecutor on each call, every get here yields a separate
    // executor; sharing one executor depends on the provider.
    ThreadExecutor result = module.provideThreadExecutor(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
