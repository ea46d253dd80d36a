/*
 * Produces the UserRepository: provide asks the provider for a UserDataRepository, hands it to
 * ApplicationModule.provideUserRepository, and returns it as the domain interface unless it is
 * null.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.data.repository.repository.UserDataRepository;
import com.renroria.classring.domain.repository.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final ApplicationModule module;
  private final Provider<UserDataRepository> provider;

  public ApplicationModule_ProvideUserRepositoryFactory(ApplicationModule module, Provider<UserDataRepository> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public UserRepository get() {
    return provide();
  }

  public static Factory<UserRepository> create(ApplicationModule module, Provider<UserDataRepository> provider) {
    return new ApplicationModule_ProvideUserRepositoryFactory(module, provider);
  }

  public UserRepository provide() {
    UserRepository result = module.provideUserRepository(provider.get());
    if (result == null) {
      // The message mentions @Provides because the module method is treated as a non-nullable
      // provider; a null UserDataRepository from the provider lands here.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
