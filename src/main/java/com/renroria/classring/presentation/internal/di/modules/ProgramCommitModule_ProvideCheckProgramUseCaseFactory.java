/*
 * Turns a GetCheckProgram from its provider into a UseCase via
 * ProgramCommitModule.asCheckProgramUseCase, asking the provider again on each get.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.programs.GetCheckProgram;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCommitModule_ProvideCheckProgramUseCaseFactory  implements Factory {
    private final ProgramCommitModule module;
    private final Provider<GetCheckProgram> checkProgramProvider;

    public ProgramCommitModule_ProvideCheckProgramUseCaseFactory(
            ProgramCommitModule module, Provider<GetCheckProgram> checkProgramProvider) {
        // With assertions disabled these lines do nothing. A null module or provider is then
        // accepted here and only fails, as a NullPointerException, when provideUseCase first
        // dereferences it.
        assert module != null;
        this.module = module;
        assert checkProgramProvider != null;
        this.checkProgramProvider = checkProgramProvider;
    }

    public static Factory<UseCase> create(
            ProgramCommitModule module, Provider<GetCheckProgram> checkProgramProvider) {
        return new ProgramCommitModule_ProvideCheckProgramUseCaseFactory(module, checkProgramProvider);
    }

    @Override
    public Object get() {
        return provideUseCase();
    }

    public UseCase provideUseCase() {
        UseCase provideUseCase = module.asCheckProgramUseCase(checkProgramProvider.get());
        // Reached only if checkProgramProvider.get() returned null, since the module method passes
        // its argument straight through.
        if (provideUseCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provideUseCase;
    }
}
