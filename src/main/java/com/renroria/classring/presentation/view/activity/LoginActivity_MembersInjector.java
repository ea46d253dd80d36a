/*
 * Injects loginPresenter into a LoginActivity. injectMembers rejects a null instance and lets the
 * Activity supertype injector run first. It then assigns the field from the provider, calling get
 * on every injection.
 */
package com.renroria.classring.presentation.view.activity;

import android.app.Activity;

import com.renroria.classring.presentation.presenter.me.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {

    private final MembersInjector<Activity> supertypeInjector;

    private final Provider<LoginPresenter> loginPresenterProvider;

    public LoginActivity_MembersInjector(MembersInjector<Activity> supertypeInjector,
                                         Provider<LoginPresenter> loginPresenterProvider) {
        // The null checks are asserts, so they only run when assertions are enabled; otherwise a
        // null argument surfaces later in injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert loginPresenterProvider != null;
        this.loginPresenterProvider = loginPresenterProvider;
    }

    /**
     * Static factory equivalent to the constructor.
     */
    public static MembersInjector<LoginActivity> create(
            MembersInjector<Activity> supertypeInjector,
            Provider<LoginPresenter> loginPresenterProvider) {
        return new LoginActivity_MembersInjector(supertypeInjector, loginPresenterProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.loginPresenter = loginPresenterProvider.get();
    }
}
