/*
 * Provides GetProcessByProgramName as a UseCase: provideUseCase takes one from
 * getProcessByProgramNameProvider and passes it through
 * ProgramCommitModule.asProcessByProgramNameUseCase, which returns it unchanged. Both
 * collaborators are final and set once.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.me.GetProcessByProgramName;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCommitModule_ProvideGetProcessByProgramNameFactory  implements Factory {
    private final ProgramCommitModule module;
    private final Provider<GetProcessByProgramName> getProcessByProgramNameProvider;

    public ProgramCommitModule_ProvideGetProcessByProgramNameFactory(
            ProgramCommitModule module, Provider<GetProcessByProgramName> getProcessByProgramNameProvider) {
        assert module != null;
        this.module = module;
        assert getProcessByProgramNameProvider != null;
        this.getProcessByProgramNameProvider = getProcessByProgramNameProvider;
    }

    /**
     * Builds a separate factory on each call, typed as Factory<UseCase> rather than the raw type
     * the class declares.
     */
    public static Factory<UseCase> create(
            ProgramCommitModule module, Provider<GetProcessByProgramName> getProcessByProgramNameProvider) {
        return new ProgramCommitModule_ProvideGetProcessByProgramNameFactory(module,
                getProcessByProgramNameProvider);
    }

    @Override
    public Object get() {
        return provideUseCase();
    }

    public UseCase provideUseCase() {
        // No program name or other input is set on the interactor here. This line only fetches and
        // widens the instance, so the provider decides whether it is fresh or shared.
        UseCase provideUseCase = module.asProcessByProgramNameUseCase(getProcessByProgramNameProvider.get());
        if (provideUseCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provideUseCase;
    }
}
