/*
 * Dagger factory supplying a UseCase built by ProgramCommitModule.asUploadProgramImgUseCase from
 * the GetUploadProgramImg its provider returns. The module and provider are fixed at construction.
 * Each get() fetches a fresh value from the provider and runs the module method again.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.programs.GetUploadProgramImg;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCommitModule_ProvideUploadProgramImgUseCaseFactory
    implements Factory<UseCase> {
  private final ProgramCommitModule module;

  private final Provider<GetUploadProgramImg> uploadProgramImgProvider;

  public ProgramCommitModule_ProvideUploadProgramImgUseCaseFactory(
      ProgramCommitModule module, Provider<GetUploadProgramImg> uploadProgramImgProvider) {
    // These asserts are checked only with assertions enabled, so they document a precondition
    // rather than enforce it in every build.
    assert module != null;
    this.module = module;
    assert uploadProgramImgProvider != null;
    this.uploadProgramImgProvider = uploadProgramImgProvider;
  }

  @Override
  public UseCase get() {
    UseCase useCase = module.asUploadProgramImgUseCase(uploadProgramImgProvider.get());
    if (useCase == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return useCase;
  }

  public static Factory<UseCase> create(
      ProgramCommitModule module, Provider<GetUploadProgramImg> uploadProgramImgProvider) {
    return new ProgramCommitModule_ProvideUploadProgramImgUseCaseFactory(
        module, uploadProgramImgProvider);
  }
}
