/*
 * Builds SelectedScreenPresenter instances for dependency injection, taking a fresh value from
 * each of the three providers on every get call. The providers are fixed when the factory is
 * created. They are checked for null only by asserts, which take effect only when assertions are
 * enabled.
 */
package com.renroria.classring.presentation.presenter.programs;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.presentation.mapper.mapper.ScreenModelDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectedScreenPresenter_Factory implements Factory<SelectedScreenPresenter> {
    private final Provider<UseCase> programUseCaseProvider;
    private final Provider<UseCase> screenUseCaseProvider;
    private final Provider<ScreenModelDataMapper> mapperProvider;

    public SelectedScreenPresenter_Factory(Provider<UseCase> programUseCaseProvider,
                                           Provider<UseCase> screenUseCaseProvider,
                                           Provider<ScreenModelDataMapper> mapperProvider) {
        assert programUseCaseProvider != null;
        this.programUseCaseProvider = programUseCaseProvider;
        assert screenUseCaseProvider != null;
        this.screenUseCaseProvider = screenUseCaseProvider;
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public SelectedScreenPresenter get() {
        // The two UseCase providers go in parameter order. Swapping them would put the screen use
        // case in the program slot, where the presenter casts it to GetProgramList.
        return new SelectedScreenPresenter(
                programUseCaseProvider.get(),
                screenUseCaseProvider.get(),
                mapperProvider.get());
    }

    public static Factory<SelectedScreenPresenter> create(
            Provider<UseCase> programUseCaseProvider,
            Provider<UseCase> screenUseCaseProvider,
            Provider<ScreenModelDataMapper> mapperProvider) {
        return new SelectedScreenPresenter_Factory(
                programUseCaseProvider,
                screenUseCaseProvider,
                mapperProvider);
    }
}
