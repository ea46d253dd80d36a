/*
 * Supplies the GetScreenMsg interactor as a UseCase: provideUseCase asks getScreenMsgProvider for
 * an instance and passes it through ProgramCommitModule.asScreenMsgUseCase, which returns it
 * unchanged.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.screens.GetScreenMsg;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCommitModule_ProvideScreenSettingUseCaseFactory  implements Factory {
    private final ProgramCommitModule module;
    private final Provider<GetScreenMsg> getScreenMsgProvider;

    public ProgramCommitModule_ProvideScreenSettingUseCaseFactory(
            ProgramCommitModule module, Provider<GetScreenMsg> getScreenMsgProvider) {
        // These asserts only take effect with assertions enabled. Otherwise a null stays in the
        // field until provideUseCase dereferences it and throws.
        assert module != null;
        this.module = module;
        assert getScreenMsgProvider != null;
        this.getScreenMsgProvider = getScreenMsgProvider;
    }

    public static Factory<UseCase> create(
            ProgramCommitModule module, Provider<GetScreenMsg> getScreenMsgProvider) {
        return new ProgramCommitModule_ProvideScreenSettingUseCaseFactory(module, getScreenMsgProvider);
    }

    @Override
    public Object get() {
        return provideUseCase();
    }

    public UseCase provideUseCase() {
        UseCase provideUseCase = module.asScreenMsgUseCase(getScreenMsgProvider.get());
        // Reached only when the provider gives null; the exception stops a null from being
        // returned.
        if (provideUseCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provideUseCase;
    }
}
