/*
 * Produces the TemplateRepository: provide gets a TemplateDataRepository from the provider and
 * lets ApplicationModule.provideTemplateRepository widen it to the domain interface, throwing if
 * the result is null.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.data.repository.repository.TemplateDataRepository;
import com.renroria.classring.domain.repository.repository.TemplateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTemplateRepositoryFactory implements Factory<TemplateRepository> {
  private final ApplicationModule module;
  private final Provider<TemplateDataRepository> provider;

  public ApplicationModule_ProvideTemplateRepositoryFactory(ApplicationModule module, Provider<TemplateDataRepository> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public TemplateRepository get() {
    return provide();
  }

  public static Factory<TemplateRepository> create(ApplicationModule module, Provider<TemplateDataRepository> provider) {
    return new ApplicationModule_ProvideTemplateRepositoryFactory(module, provider);
  }

  public TemplateRepository provide() {
    // Nothing here caches the result, so two get calls return the same object only if the provider
    // itself returns the same TemplateDataRepository twice.
    TemplateRepository result = module.provideTemplateRepository(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
