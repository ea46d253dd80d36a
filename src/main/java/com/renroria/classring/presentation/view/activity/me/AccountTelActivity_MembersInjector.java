/*
 * Fills the injected fields of an AccountTelActivity. injectMembers first lets the BaseActivity
 * injector fill the inherited fields, then takes an AlterUserDataPresenter from the provider for
 * alterUserDataPresenter. create builds an injector from the same two dependencies.
 */
package com.renroria.classring.presentation.view.activity.me;

import com.renroria.classring.presentation.presenter.AlterUserDataPresenter;
import com.renroria.classring.presentation.view.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountTelActivity_MembersInjector implements MembersInjector<AccountTelActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<AlterUserDataPresenter> alterUserDataPresenterProvider;

  public AccountTelActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<AlterUserDataPresenter> alterUserDataPresenterProvider) {  
    // These asserts only check anything when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert alterUserDataPresenterProvider != null;
    this.alterUserDataPresenterProvider = alterUserDataPresenterProvider;  
  }

  @Override
  public void injectMembers(AccountTelActivity instance) {  
    // A null instance is rejected before either injector step runs.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    supertypeInjector.injectMembers(instance);  
    // The provider is asked again on every injection, so the provider's scope decides whether
    // activities share a presenter.
    instance.alterUserDataPresenter = alterUserDataPresenterProvider.get();  
  }  

  public static MembersInjector<AccountTelActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<AlterUserDataPresenter> alterUserDataPresenterProvider) {  
    return new AccountTelActivity_MembersInjector(supertypeInjector, alterUserDataPresenterProvider);  
  }
}
