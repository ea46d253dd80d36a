/*
 * Injects an AccountRegisterActivity's members. injectMembers first runs the BaseActivity injector
 * on the instance and then assigns the presenter taken from the provider to its
 * userRegisterPresenter field. create returns a new injector built from the same two arguments.
 * The constructor's non-null checks are asserts, so they only run when assertions are enabled.
 */
package com.renroria.classring.presentation.view.activity.me;

import com.renroria.classring.presentation.presenter.me.UserRegisterPresenter;
import com.renroria.classring.presentation.view.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountRegisterActivity_MembersInjector implements MembersInjector<AccountRegisterActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<UserRegisterPresenter> userRegisterPresenterProvider;

  public AccountRegisterActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<UserRegisterPresenter> userRegisterPresenterProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert userRegisterPresenterProvider != null;
    this.userRegisterPresenterProvider = userRegisterPresenterProvider;
  }

  @Override
  public void injectMembers(AccountRegisterActivity instance) {  
    // A null instance is rejected with a NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, then this class's own field.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection; whether each call gives a new presenter or a
    // shared one depends on how the provider is scoped.
    instance.userRegisterPresenter = userRegisterPresenterProvider.get();
  }

  public static MembersInjector<AccountRegisterActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<UserRegisterPresenter> userRegisterPresenterProvider) {  
    return new AccountRegisterActivity_MembersInjector(supertypeInjector, userRegisterPresenterProvider);
  }
}
