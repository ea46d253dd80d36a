/*
 * Produces the ProgramRepository by widening a ProgramDataRepository from its provider through
 * ApplicationModule.provideProgramRepository. Its types come from the data.repository and
 * domain.repository packages, not from the nested repository.repository packages that the other
 * repository factories use.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.data.repository.ProgramDataRepository;
import com.renroria.classring.domain.repository.ProgramRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideProgramRepositoryFactory implements Factory<ProgramRepository> {
  private final ApplicationModule module;
  private final Provider<ProgramDataRepository> provider;

  public ApplicationModule_ProvideProgramRepositoryFactory(ApplicationModule module, Provider<ProgramDataRepository> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ProgramRepository get() {
    return provide();
  }

  public static Factory<ProgramRepository> create(ApplicationModule module, Provider<ProgramDataRepository> provider) {
    return new ApplicationModule_ProvideProgramRepositoryFactory(module, provider);
  }

  public ProgramRepository provide() {
    ProgramRepository result = module.provideProgramRepository(provider.get());
    // The module method only returns its argument, so this throws exactly when the provider itself
    // returned null.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
