/*
 * Dagger-style factory that builds AlterUserDataPresenter from three UseCase providers. Each get
 * call goes through createInstance, which pulls a value from every provider at that moment, so
 * whether presenters share use cases depends on how the providers are scoped. The class implements
 * the raw Factory type, so get returns Object and callers must cast.
 */
package com.renroria.classring.presentation.presenter;

import com.renroria.classring.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Package: com.renroria.classring.presentation.presenter
 * ClassName: AlterUserDataPresenter_Factory
 */

public final class AlterUserDataPresenter_Factory implements Factory{

    private final Provider<UseCase> officeProvider;
    private final Provider<UseCase> phoneProvider;
    private final Provider<UseCase> addressProvider;

    public AlterUserDataPresenter_Factory(Provider<UseCase> officeProvider,Provider<UseCase> phoneProvider
            ,Provider<UseCase> addressProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider is stored
        // and fails with a NullPointerException later, in createInstance.
        assert officeProvider != null;
        this.officeProvider = officeProvider;
        assert phoneProvider != null;
        this.phoneProvider = phoneProvider;
        assert addressProvider != null;
        this.addressProvider = addressProvider;

    }

    public static Factory<AlterUserDataPresenter> create(Provider<UseCase> officeProvider,Provider<UseCase> phoneProvider
            ,Provider<UseCase> addressProvider) {
        return new AlterUserDataPresenter_Factory(officeProvider, phoneProvider,addressProvider);
    }

    public AlterUserDataPresenter createInstance() {
        // Providers are read in the order office, phone, address, matching the presenter
        // constructor's slots.
        return new AlterUserDataPresenter(officeProvider.get(),phoneProvider.get(),addressProvider.get());
    }

    @Override
    public Object get() {
        return createInstance();
    }
}
