/*
 * Hands out a UseCase built from GetdelPublishClassCircleMobile: provideUseCase asks the stored
 * provider for an instance, gives it to CircleClassModule.bindDelPublishClassCircleMobile and
 * returns that result. Both collaborators are fixed at construction and shared by every call.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.classcircle.GetdelPublishClassCircleMobile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CircleClassModule_ProvideGetdelPublishClassCircleMobileUseCaseFactory  implements Factory {
    private final CircleClassModule module;
    private final Provider<GetdelPublishClassCircleMobile> delPublishClassCircleMobileProvider;

    public CircleClassModule_ProvideGetdelPublishClassCircleMobileUseCaseFactory(
            CircleClassModule module,
            Provider<GetdelPublishClassCircleMobile> delPublishClassCircleMobileProvider) {
        assert module != null;
        this.module = module;
        assert delPublishClassCircleMobileProvider != null;
        this.delPublishClassCircleMobileProvider = delPublishClassCircleMobileProvider;
    }

    public static Factory<UseCase> create(
            CircleClassModule module,
            Provider<GetdelPublishClassCircleMobile> delPublishClassCircleMobileProvider) {
        return new CircleClassModule_ProvideGetdelPublishClassCircleMobileUseCaseFactory(module, delPublishClassCircleMobileProvider);
    }

    @Override
    public Object get() {
        return provideUseCase();
    }

    public UseCase provideUseCase() {
        UseCase provideUseCase = module.bindDelPublishClassCircleMobile(delPublishClassCircleMobileProvider.get());
        // A null from the module method is turned into a NullPointerException at once rather than
        // being handed to the caller.
        if (provideUseCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provideUseCase;
    }
}
