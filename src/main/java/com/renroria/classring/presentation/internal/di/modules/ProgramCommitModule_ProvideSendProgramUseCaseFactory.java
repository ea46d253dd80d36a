/*
 * Dagger factory that supplies a UseCase by passing the GetSendProgram instance from its provider
 * to ProgramCommitModule.asSendProgramUseCase. Both calls run again on every get(), with no
 * caching in this class.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.programs.GetSendProgram;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCommitModule_ProvideSendProgramUseCaseFactory implements Factory<UseCase> {
  private final ProgramCommitModule module;

  /**
   * Resolved lazily: its get() runs once per get() of this factory, never at construction.
   */
  private final Provider<GetSendProgram> sendProgramProvider;

  public ProgramCommitModule_ProvideSendProgramUseCaseFactory(
      ProgramCommitModule module, Provider<GetSendProgram> sendProgramProvider) {
    // Assertions run only when the JVM has them enabled; otherwise a null module is stored and
    // fails later in get() with a NullPointerException.
    assert module != null;
    this.module = module;
    assert sendProgramProvider != null;
    this.sendProgramProvider = sendProgramProvider;
  }

  @Override
  public UseCase get() {
    UseCase useCase = module.asSendProgramUseCase(sendProgramProvider.get());
    if (useCase == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return useCase;
  }

  public static Factory<UseCase> create(
      ProgramCommitModule module, Provider<GetSendProgram> sendProgramProvider) {
    return new ProgramCommitModule_ProvideSendProgramUseCaseFactory(module, sendProgramProvider);
  }
}
