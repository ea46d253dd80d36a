/*
 * Exposes a GetVideos as a UseCase: wrapGetVideos returns the very object it receives, neither
 * wrapped nor copied.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.GetVideos;
import com.renroria.classring.domain.interactor.UseCase;

/**
 * Provides program related use cases.
 */
public class ProgramModule {

    UseCase wrapGetVideos(GetVideos getUserList) {
        return getUserList;
    }
}
