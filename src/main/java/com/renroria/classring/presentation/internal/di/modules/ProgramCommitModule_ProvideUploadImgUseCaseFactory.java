/*
 * Dagger factory that turns each GetUploadImg from its provider into a UseCase through
 * ProgramCommitModule.asUploadImgUseCase, calling both afresh on every get().
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.programs.GetUploadImg;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCommitModule_ProvideUploadImgUseCaseFactory implements Factory<UseCase> {
  private final ProgramCommitModule module;

  private final Provider<GetUploadImg> uploadImgProvider;

  public ProgramCommitModule_ProvideUploadImgUseCaseFactory(
      ProgramCommitModule module, Provider<GetUploadImg> uploadImgProvider) {
    assert module != null;
    this.module = module;
    assert uploadImgProvider != null;
    this.uploadImgProvider = uploadImgProvider;
  }

  @Override
  public UseCase get() {
    UseCase useCase = module.asUploadImgUseCase(uploadImgProvider.get());
    // A null from the module becomes a NullPointerException with a fixed message instead of being
    // injected.
    if (useCase == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return useCase;
  }

  public static Factory<UseCase> create(
      ProgramCommitModule module, Provider<GetUploadImg> uploadImgProvider) {
    // Static entry point used to wire this factory; it only forwards to the constructor, so the
    // same non-null preconditions apply.
    return new ProgramCommitModule_ProvideUploadImgUseCaseFactory(module, uploadImgProvider);
  }
}
