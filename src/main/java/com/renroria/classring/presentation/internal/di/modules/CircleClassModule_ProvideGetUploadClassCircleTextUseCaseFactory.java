/*
 * Supplies a UseCase on demand. It pulls a GetUploadClassCircleText from the injected provider and
 * passes it through CircleClassModule.bindUploadClassCircleText. The constructor or create must
 * run first to fix both collaborators, and each later get call repeats the lookup and the bind.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.classcircle.GetUploadClassCircleText;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CircleClassModule_ProvideGetUploadClassCircleTextUseCaseFactory  implements Factory {
    private final CircleClassModule module;
    private final Provider<GetUploadClassCircleText> uploadClassCircleTextProvider;

    public CircleClassModule_ProvideGetUploadClassCircleTextUseCaseFactory(
            CircleClassModule module,
            Provider<GetUploadClassCircleText> uploadClassCircleTextProvider) {
        // These assert statements check for null only when the JVM runs with assertions enabled.
        // Without that, a null module or provider is stored and surfaces as a NullPointerException
        // on the first provideUseCase call.
        assert module != null;
        this.module = module;
        assert uploadClassCircleTextProvider != null;
        this.uploadClassCircleTextProvider = uploadClassCircleTextProvider;
    }

    public static Factory<UseCase> create(
            CircleClassModule module,
            Provider<GetUploadClassCircleText> uploadClassCircleTextProvider) {
        return new CircleClassModule_ProvideGetUploadClassCircleTextUseCaseFactory(module, uploadClassCircleTextProvider);
    }

    @Override
    public Object get() {
        return provideUseCase();
    }

    public UseCase provideUseCase() {
        UseCase provideUseCase = module.bindUploadClassCircleText(uploadClassCircleTextProvider.get());
        if (provideUseCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provideUseCase;
    }
}
