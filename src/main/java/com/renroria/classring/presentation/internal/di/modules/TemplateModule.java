/*
 * Hands back its GetModels argument unchanged, typed as UseCase.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.programs.GetModels;

/**
 * Provides the template store's use case.
 */
public class TemplateModule {

    /**
     * There is no null check, so a null argument is returned as null.
     */
    UseCase provideGetModelsUseCase(GetModels getModels) {
        return getModels;
    }
}
