/*
 * Provides GetDeleteProcess, from the me interactor package, as a UseCase by reading the stored
 * provider and passing the result through ProgramCommitModule.asDeleteProcessUseCase.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.me.GetDeleteProcess;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCommitModule_ProvideGetDeleteProcessFactory  implements Factory {
    private final ProgramCommitModule module;
    private final Provider<GetDeleteProcess> getDeleteProcessProvider;

    public ProgramCommitModule_ProvideGetDeleteProcessFactory(
            ProgramCommitModule module, Provider<GetDeleteProcess> getDeleteProcessProvider) {
        assert module != null;
        this.module = module;
        assert getDeleteProcessProvider != null;
        this.getDeleteProcessProvider = getDeleteProcessProvider;
    }

    /**
     * Returns a new factory per call, typed as Factory<UseCase>. Nothing is cached, so the
     * provider is consulted on every later get.
     */
    public static Factory<UseCase> create(
            ProgramCommitModule module, Provider<GetDeleteProcess> getDeleteProcessProvider) {
        return new ProgramCommitModule_ProvideGetDeleteProcessFactory(module, getDeleteProcessProvider);
    }

    @Override
    public Object get() {
        return provideUseCase();
    }

    public UseCase provideUseCase() {
        // For example, if getDeleteProcessProvider yields an instance p, asDeleteProcessUseCase
        // returns p itself and the caller receives p. If it yields null, the next line throws.
        UseCase provideUseCase = module.asDeleteProcessUseCase(getDeleteProcessProvider.get());
        if (provideUseCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provideUseCase;
    }
}
