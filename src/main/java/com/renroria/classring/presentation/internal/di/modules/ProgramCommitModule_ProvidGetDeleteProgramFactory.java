/*
 * Supplies a UseCase that is the GetDeleteProgram instance obtained from the stored provider,
 * passed through ProgramCommitModule.asDeleteProgramUseCase. Both collaborators are set once at
 * construction and read on every call.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.programs.GetDeleteProgram;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCommitModule_ProvidGetDeleteProgramFactory implements Factory {
    private final ProgramCommitModule module;
    private final Provider<GetDeleteProgram> deleteProgramProvider;

    public ProgramCommitModule_ProvidGetDeleteProgramFactory(
            ProgramCommitModule module, Provider<GetDeleteProgram> deleteProgramProvider) {
        assert module != null;
        this.module = module;
        assert deleteProgramProvider != null;
        this.deleteProgramProvider = deleteProgramProvider;
    }

    public static Factory<UseCase> create(
            ProgramCommitModule module, Provider<GetDeleteProgram> deleteProgramProvider) {
        return new ProgramCommitModule_ProvidGetDeleteProgramFactory(module, deleteProgramProvider);
    }

    @Override
    public Object get() {
        return provideUseCase();
    }

    public UseCase provideUseCase() {
        // asDeleteProgramUseCase returns its argument unchanged, so the result here is exactly
        // what deleteProgramProvider.get() produced. The check below fires only when that provider
        // yields null: a provider returning null makes provideUseCase throw instead of returning.
        UseCase provideUseCase = module.asDeleteProgramUseCase(deleteProgramProvider.get());
        if (provideUseCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provideUseCase;
    }
}
