/*
 * Produces the ProgramCommitRepository on demand: provide takes a ProgramCommitDataRepository from
 * the provider, lets ApplicationModule widen it to the domain interface, and rejects a null
 * result.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.data.repository.repository.ProgramCommitDataRepository;
import com.renroria.classring.domain.repository.repository.ProgramCommitRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideProgramCommitRepositoryFactory implements Factory<ProgramCommitRepository> {
  private final ApplicationModule module;
  private final Provider<ProgramCommitDataRepository> provider;

  public ApplicationModule_ProvideProgramCommitRepositoryFactory(ApplicationModule module, Provider<ProgramCommitDataRepository> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ProgramCommitRepository get() {
    return provide();
  }

  public static Factory<ProgramCommitRepository> create(ApplicationModule module, Provider<ProgramCommitDataRepository> provider) {
    return new ApplicationModule_ProvideProgramCommitRepositoryFactory(module, provider);
  }

  public ProgramCommitRepository provide() {
    // provider.get() is called again on every get or provide; whether that yields a fresh
    // ProgramCommitDataRepository or a shared one depends on the provider passed to create.
    ProgramCommitRepository result = module.provideProgramCommitRepository(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
