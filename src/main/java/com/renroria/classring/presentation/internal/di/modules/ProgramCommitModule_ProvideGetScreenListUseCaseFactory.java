/*
 * Provides GetScreenList, from the screens interactor package, as a UseCase by reading the stored
 * provider and returning the value through ProgramCommitModule.asScreenListUseCase.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.screens.GetScreenList;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCommitModule_ProvideGetScreenListUseCaseFactory  implements Factory {
    private final ProgramCommitModule module;
    private final Provider<GetScreenList> getScreenListProvider;

    public ProgramCommitModule_ProvideGetScreenListUseCaseFactory(
            ProgramCommitModule module, Provider<GetScreenList> getScreenListProvider) {
        assert module != null;
        this.module = module;
        assert getScreenListProvider != null;
        this.getScreenListProvider = getScreenListProvider;
    }

    public static Factory<UseCase> create(
            ProgramCommitModule module, Provider<GetScreenList> getScreenListProvider) {
        return new ProgramCommitModule_ProvideGetScreenListUseCaseFactory(module, getScreenListProvider);
    }

    @Override
    public Object get() {
        return provideUseCase();
    }

    public UseCase provideUseCase() {
        // The same reference the provider returns comes back here. For example, a provider that
        // always returns one instance s makes every call return s.
        UseCase provideUseCase = module.asScreenListUseCase(getScreenListProvider.get());
        if (provideUseCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provideUseCase;
    }
}
