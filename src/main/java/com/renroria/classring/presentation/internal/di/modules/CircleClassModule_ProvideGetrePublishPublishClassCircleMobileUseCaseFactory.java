/*
 * Produces a UseCase from GetrePublishPublishClassCircleMobile by fetching one from the stored
 * provider and routing it through CircleClassModule.bindRePublishPublishClassCircleMobile. get
 * simply delegates to provideUseCase, so both entry points do the same work.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.classcircle.GetrePublishPublishClassCircleMobile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CircleClassModule_ProvideGetrePublishPublishClassCircleMobileUseCaseFactory  implements Factory {
    private final CircleClassModule module;
    private final Provider<GetrePublishPublishClassCircleMobile> classCircleMobileProvider;

    public CircleClassModule_ProvideGetrePublishPublishClassCircleMobileUseCaseFactory(
            CircleClassModule module,
            Provider<GetrePublishPublishClassCircleMobile> classCircleMobileProvider) {
        assert module != null;
        this.module = module;
        assert classCircleMobileProvider != null;
        this.classCircleMobileProvider = classCircleMobileProvider;
    }

    /**
     * Static equivalent of the constructor that builds a new factory on each call and caches
     * nothing. Two create calls with the same arguments therefore give two separate factories.
     */
    public static Factory<UseCase> create(
            CircleClassModule module,
            Provider<GetrePublishPublishClassCircleMobile> classCircleMobileProvider) {
        return new CircleClassModule_ProvideGetrePublishPublishClassCircleMobileUseCaseFactory(module, classCircleMobileProvider);
    }

    @Override
    public Object get() {
        return provideUseCase();
    }

    public UseCase provideUseCase() {
        // The provider is consulted on every call, so whether callers share one interactor depends
        // on the provider passed in, not on this factory.
        UseCase provideUseCase = module.bindRePublishPublishClassCircleMobile(classCircleMobileProvider.get());
        if (provideUseCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provideUseCase;
    }
}
