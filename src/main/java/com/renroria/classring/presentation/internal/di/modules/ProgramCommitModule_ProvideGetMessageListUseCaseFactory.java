/*
 * Returns GetMessageList instances typed as UseCase. Every provideUseCase call asks
 * getMessageListProvider for a value and runs it through ProgramCommitModule.asMessageListUseCase,
 * which hands it back unchanged.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.programs.GetMessageList;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCommitModule_ProvideGetMessageListUseCaseFactory  implements Factory {
    private final ProgramCommitModule module;
    private final Provider<GetMessageList> getMessageListProvider;

    public ProgramCommitModule_ProvideGetMessageListUseCaseFactory(
            ProgramCommitModule module, Provider<GetMessageList> getMessageListProvider) {
        assert module != null;
        this.module = module;
        assert getMessageListProvider != null;
        this.getMessageListProvider = getMessageListProvider;
    }

    public static Factory<UseCase> create(
            ProgramCommitModule module, Provider<GetMessageList> getMessageListProvider) {
        return new ProgramCommitModule_ProvideGetMessageListUseCaseFactory(module, getMessageListProvider);
    }

    @Override
    public Object get() {
        // get exists to satisfy the raw Factory interface and adds nothing beyond provideUseCase.
        return provideUseCase();
    }

    public UseCase provideUseCase() {
        UseCase provideUseCase = module.asMessageListUseCase(getMessageListProvider.get());
        if (provideUseCase == null) {
            // Raised so that a null never leaves the factory; with the pass-through module method,
            // that null can only come from the provider.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provideUseCase;
    }
}
