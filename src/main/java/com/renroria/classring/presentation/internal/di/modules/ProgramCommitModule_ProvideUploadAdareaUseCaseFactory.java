/*
 * Dagger factory producing a UseCase from the GetUploadAdarea its provider returns, converted by
 * ProgramCommitModule.asUploadAdareaUseCase. Each get() repeats both calls, so whether instances
 * are shared is decided by the provider, not here.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.programs.GetUploadAdarea;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCommitModule_ProvideUploadAdareaUseCaseFactory
    implements Factory<UseCase> {
  private final ProgramCommitModule module;

  private final Provider<GetUploadAdarea> uploadAdareaProvider;

  public ProgramCommitModule_ProvideUploadAdareaUseCaseFactory(
      ProgramCommitModule module, Provider<GetUploadAdarea> uploadAdareaProvider) {
    assert module != null;
    this.module = module;
    assert uploadAdareaProvider != null;
    this.uploadAdareaProvider = uploadAdareaProvider;
  }

  @Override
  public UseCase get() {
    // The provider is queried before the module method runs, so a failure inside the provider
    // surfaces here before any conversion.
    UseCase useCase = module.asUploadAdareaUseCase(uploadAdareaProvider.get());
    // Rejects a null result so injection sites declared without @Nullable never receive null.
    if (useCase == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return useCase;
  }

  public static Factory<UseCase> create(
      ProgramCommitModule module, Provider<GetUploadAdarea> uploadAdareaProvider) {
    return new ProgramCommitModule_ProvideUploadAdareaUseCaseFactory(module, uploadAdareaProvider);
  }
}
