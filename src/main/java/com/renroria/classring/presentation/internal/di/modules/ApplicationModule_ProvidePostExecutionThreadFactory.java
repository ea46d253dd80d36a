/*
 * Supplies the PostExecutionThread by getting a UIThread from its provider and handing it to
 * ApplicationModule.providePostExecutionThread, which returns it unchanged under the interface
 * type.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.presentation.UIThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePostExecutionThreadFactory implements Factory<PostExecutionThread> {
  private final ApplicationModule module;
  private final Provider<UIThread> provider;

  public ApplicationModule_ProvidePostExecutionThreadFactory(ApplicationModule module, Provider<UIThread> provider) {
    assert module != null;
    this.module = module;
    // Both null checks are asserts, so when assertions are disabled a null provider is accepted
    // here and fails with a NullPointerException at the first provide call.
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public PostExecutionThread get() {
    return provide();
  }

  public static Factory<PostExecutionThread> create(ApplicationModule module, Provider<UIThread> provider) {
    return new ApplicationModule_ProvidePostExecutionThreadFactory(module, provider);
  }

  public PostExecutionThread provide() {
    PostExecutionThread result = module.providePostExecutionThread(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
