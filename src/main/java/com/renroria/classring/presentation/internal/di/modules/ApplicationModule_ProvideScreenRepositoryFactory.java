/*
 * Produces the ScreenRepository: each provide call takes a ScreenDataRepository from the provider,
 * passes it through ApplicationModule.provideScreenRepository unchanged, and refuses a null
 * result.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.data.repository.repository.ScreenDataRepository;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideScreenRepositoryFactory implements Factory<ScreenRepository> {
  private final ApplicationModule module;
  /**
   * Source of the concrete ScreenDataRepository; it is queried again on each provide call and this
   * class keeps no cached result.
   */
  private final Provider<ScreenDataRepository> provider;

  public ApplicationModule_ProvideScreenRepositoryFactory(ApplicationModule module, Provider<ScreenDataRepository> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ScreenRepository get() {
    return provide();
  }

  public static Factory<ScreenRepository> create(ApplicationModule module, Provider<ScreenDataRepository> provider) {
    return new ApplicationModule_ProvideScreenRepositoryFactory(module, provider);
  }

  public ScreenRepository provide() {
    ScreenRepository result = module.provideScreenRepository(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
