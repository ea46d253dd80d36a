/*
 * Provides GetProcessAll as a UseCase, taking it from the stored provider on each call and passing
 * it through ProgramCommitModule.asProcessAllUseCase.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.me.GetProcessAll;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCommitModule_ProvideGetProcessAllFactory  implements Factory {
    private final ProgramCommitModule module;
    private final Provider<GetProcessAll> getProcessAllProvider;

    public ProgramCommitModule_ProvideGetProcessAllFactory(
            ProgramCommitModule module, Provider<GetProcessAll> getProcessAllProvider) {
        // These asserts run only with assertions enabled. Without them, a null argument is kept
        // and shows up later as a NullPointerException inside provideUseCase.
        assert module != null;
        this.module = module;
        assert getProcessAllProvider != null;
        this.getProcessAllProvider = getProcessAllProvider;
    }

    public static Factory<UseCase> create(
            ProgramCommitModule module, Provider<GetProcessAll> getProcessAllProvider) {
        return new ProgramCommitModule_ProvideGetProcessAllFactory(module, getProcessAllProvider);
    }

    @Override
    public Object get() {
        return provideUseCase();
    }

    public UseCase provideUseCase() {
        // The module returns getProcessAllProvider.get() as is, so this value and the provider's
        // value are the same reference. A null from the provider leads to the throw below.
        UseCase provideUseCase = module.asProcessAllUseCase(getProcessAllProvider.get());
        if (provideUseCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provideUseCase;
    }
}
