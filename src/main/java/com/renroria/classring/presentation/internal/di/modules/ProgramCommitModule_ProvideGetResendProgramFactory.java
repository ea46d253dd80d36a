/*
 * Provides GetResendProgram as a UseCase: each provideUseCase call fetches one from
 * getResendProgramProvider and passes it unchanged through
 * ProgramCommitModule.asResendProgramUseCase. get forwards to the same method.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.programs.GetResendProgram;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCommitModule_ProvideGetResendProgramFactory  implements Factory {
    private final ProgramCommitModule module;
    private final Provider<GetResendProgram> getResendProgramProvider;

    public ProgramCommitModule_ProvideGetResendProgramFactory(
            ProgramCommitModule module, Provider<GetResendProgram> getResendProgramProvider) {
        assert module != null;
        this.module = module;
        assert getResendProgramProvider != null;
        this.getResendProgramProvider = getResendProgramProvider;
    }

    /**
     * Static form of the constructor returning Factory<UseCase>. Nothing is cached, so each call
     * yields a separate factory sharing only the arguments given.
     */
    public static Factory<UseCase> create(
            ProgramCommitModule module, Provider<GetResendProgram> getResendProgramProvider) {
        return new ProgramCommitModule_ProvideGetResendProgramFactory(module, getResendProgramProvider);
    }

    @Override
    public Object get() {
        return provideUseCase();
    }

    public UseCase provideUseCase() {
        UseCase provideUseCase = module.asResendProgramUseCase(getResendProgramProvider.get());
        // Triggered only by a null from the provider, as the module method passes the value
        // straight through.
        if (provideUseCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provideUseCase;
    }
}
