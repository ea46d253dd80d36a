/*
 * Gives out the GetCurrentProgram interactor typed as UseCase. provideUseCase reads one from
 * getCurrentProgramProvider and passes it through ProgramCommitModule.asCurrentProgramUseCase,
 * which returns it unchanged.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.programs.GetCurrentProgram;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCommitModule_ProvideCurrentProgramUseCaseFactory  implements Factory {
    private final ProgramCommitModule module;
    private final Provider<GetCurrentProgram> getCurrentProgramProvider;

    public ProgramCommitModule_ProvideCurrentProgramUseCaseFactory(
            ProgramCommitModule module, Provider<GetCurrentProgram> getCurrentProgramProvider) {
        assert module != null;
        this.module = module;
        assert getCurrentProgramProvider != null;
        this.getCurrentProgramProvider = getCurrentProgramProvider;
    }

    public static Factory<UseCase> create(
            ProgramCommitModule module, Provider<GetCurrentProgram> getCurrentProgramProvider) {
        return new ProgramCommitModule_ProvideCurrentProgramUseCaseFactory(module, getCurrentProgramProvider);
    }

    @Override
    public Object get() {
        return provideUseCase();
    }

    public UseCase provideUseCase() {
        UseCase provideUseCase = module.asCurrentProgramUseCase(getCurrentProgramProvider.get());
        // Null here means the provider itself returned null; the exception stops that null before
        // it reaches the caller.
        if (provideUseCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provideUseCase;
    }
}
