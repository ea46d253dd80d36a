/*
 * Builds a CircleClassRepository by getting a CircleClassDataRepository from the provider and
 * passing it through ApplicationModule.provideCircleClassRepository. get and provide do the same
 * work, and create is only a shorthand for the constructor.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.data.repository.repository.CircleClassDataRepository;
import com.renroria.classring.domain.repository.repository.CircleClassRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCircleClassRepositoryFactory implements Factory<CircleClassRepository> {
  private final ApplicationModule module;
  private final Provider<CircleClassDataRepository> provider;

  public ApplicationModule_ProvideCircleClassRepositoryFactory(ApplicationModule module, Provider<CircleClassDataRepository> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public CircleClassRepository get() {
    return provide();
  }

  public static Factory<CircleClassRepository> create(ApplicationModule module, Provider<CircleClassDataRepository> provider) {
    return new ApplicationModule_ProvideCircleClassRepositoryFactory(module, provider);
  }

  public CircleClassRepository provide() {
    // provider.get() runs first, so any failure while building the data repository surfaces here;
    // the module then returns that same object typed as the domain interface.
    CircleClassRepository result = module.provideCircleClassRepository(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
