/*
 * Wraps a DownLoadHtml provider so that each get yields the provider's current instance typed as
 * UseCase, via ProgramCommitModule.asDownLoadHtmlUseCase.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.programs.DownLoadHtml;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCommitModule_ProvideDownLoadHtmlUseCaseFactory  implements Factory {
    private final ProgramCommitModule module;
    private final Provider<DownLoadHtml> downLoadHtmlProvider;

    public ProgramCommitModule_ProvideDownLoadHtmlUseCaseFactory(
            ProgramCommitModule module, Provider<DownLoadHtml> downLoadHtmlProvider) {
        assert module != null;
        this.module = module;
        assert downLoadHtmlProvider != null;
        this.downLoadHtmlProvider = downLoadHtmlProvider;
    }

    public static Factory<UseCase> create(
            ProgramCommitModule module, Provider<DownLoadHtml> downLoadHtmlProvider) {
        return new ProgramCommitModule_ProvideDownLoadHtmlUseCaseFactory(module, downLoadHtmlProvider);
    }

    @Override
    public Object get() {
        return provideUseCase();
    }

    public UseCase provideUseCase() {
        // The provider is asked again on every call, so whether two callers share one DownLoadHtml
        // depends on the provider given at construction. The module method adds no caching and
        // returns its argument as is.
        UseCase provideUseCase = module.asDownLoadHtmlUseCase(downLoadHtmlProvider.get());
        // Fires only for a null from the provider.
        if (provideUseCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provideUseCase;
    }
}
