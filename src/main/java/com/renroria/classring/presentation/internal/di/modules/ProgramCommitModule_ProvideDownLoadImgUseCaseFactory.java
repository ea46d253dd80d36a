/*
 * Provides the DownLoadImg interactor as a UseCase: provideUseCase fetches it from
 * downLoadImgProvider and passes it unchanged through ProgramCommitModule.asDownLoadImgUseCase.
 * get delegates to provideUseCase, so both give the same kind of result.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.programs.DownLoadImg;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCommitModule_ProvideDownLoadImgUseCaseFactory  implements Factory {
    private final ProgramCommitModule module;
    private final Provider<DownLoadImg> downLoadImgProvider;

    public ProgramCommitModule_ProvideDownLoadImgUseCaseFactory(
            ProgramCommitModule module, Provider<DownLoadImg> downLoadImgProvider) {
        // These asserts guard both fields only when assertions are enabled. Otherwise null is
        // stored and the first provideUseCase call fails instead.
        assert module != null;
        this.module = module;
        assert downLoadImgProvider != null;
        this.downLoadImgProvider = downLoadImgProvider;
    }

    public static Factory<UseCase> create(
            ProgramCommitModule module, Provider<DownLoadImg> downLoadImgProvider) {
        return new ProgramCommitModule_ProvideDownLoadImgUseCaseFactory(module, downLoadImgProvider);
    }

    @Override
    public Object get() {
        return provideUseCase();
    }

    public UseCase provideUseCase() {
        UseCase provideUseCase = module.asDownLoadImgUseCase(downLoadImgProvider.get());
        // Since the module returns its argument, a null here comes from the provider.
        if (provideUseCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provideUseCase;
    }
}
