/*
 * Provides GetProgramList as a UseCase by reading the stored provider on each call and returning
 * its value through ProgramCommitModule.asProgramListUseCase.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.programs.GetProgramList;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCommitModule_ProvideGetProgramListUseCaseFactory  implements Factory {
    private final ProgramCommitModule module;
    private final Provider<GetProgramList> getProgramListProvider;

    public ProgramCommitModule_ProvideGetProgramListUseCaseFactory(
            ProgramCommitModule module, Provider<GetProgramList> getProgramListProvider) {
        // These asserts take effect only when assertions are enabled. Otherwise a null reaches the
        // field and fails at the first provideUseCase call.
        assert module != null;
        this.module = module;
        assert getProgramListProvider != null;
        this.getProgramListProvider = getProgramListProvider;
    }

    public static Factory<UseCase> create(
            ProgramCommitModule module, Provider<GetProgramList> getProgramListProvider) {
        return new ProgramCommitModule_ProvideGetProgramListUseCaseFactory(module, getProgramListProvider);
    }

    @Override
    public Object get() {
        return provideUseCase();
    }

    public UseCase provideUseCase() {
        UseCase provideUseCase = module.asProgramListUseCase(getProgramListProvider.get());
        // Since asProgramListUseCase returns its argument, this branch means
        // getProgramListProvider returned null; the exception replaces handing null to the caller.
        if (provideUseCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provideUseCase;
    }
}
