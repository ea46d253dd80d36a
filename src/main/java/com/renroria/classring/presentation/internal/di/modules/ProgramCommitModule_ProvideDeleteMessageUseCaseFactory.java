/*
 * Exposes GetDeleteMessage as a UseCase by taking an instance from the stored provider on each
 * call and returning it through ProgramCommitModule.asDeleteMessageUseCase. The module must be
 * non-null, since provideUseCase calls a method on it every time.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.programs.GetDeleteMessage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCommitModule_ProvideDeleteMessageUseCaseFactory  implements Factory {
    private final ProgramCommitModule module;
    private final Provider<GetDeleteMessage> deleteMessageProvider;

    public ProgramCommitModule_ProvideDeleteMessageUseCaseFactory(
            ProgramCommitModule module, Provider<GetDeleteMessage> deleteMessageProvider) {
        assert module != null;
        this.module = module;
        assert deleteMessageProvider != null;
        this.deleteMessageProvider = deleteMessageProvider;
    }

    /**
     * Static counterpart of the constructor that returns the factory typed as Factory<UseCase>;
     * each call makes a separate factory object.
     */
    public static Factory<UseCase> create(
            ProgramCommitModule module, Provider<GetDeleteMessage> deleteMessageProvider) {
        return new ProgramCommitModule_ProvideDeleteMessageUseCaseFactory(module, deleteMessageProvider);
    }

    @Override
    public Object get() {
        return provideUseCase();
    }

    public UseCase provideUseCase() {
        UseCase provideUseCase = module.asDeleteMessageUseCase(deleteMessageProvider.get());
        // Only a null from deleteMessageProvider can reach this branch.
        if (provideUseCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provideUseCase;
    }
}
