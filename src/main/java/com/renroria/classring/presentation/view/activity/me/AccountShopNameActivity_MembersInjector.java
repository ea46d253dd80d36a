/*
 * Dagger members injector for AccountShopNameActivity. It first applies the BaseActivity injector,
 * then sets alterUserDataPresenter from its provider. create is the static factory, and the
 * constructor asserts that both arguments are non-null, which only fails when assertions are
 * enabled.
 */
package com.renroria.classring.presentation.view.activity.me;

import com.renroria.classring.presentation.presenter.AlterUserDataPresenter;
import com.renroria.classring.presentation.view.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountShopNameActivity_MembersInjector implements MembersInjector<AccountShopNameActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<AlterUserDataPresenter> alterUserDataPresenterProvider;

  public AccountShopNameActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<AlterUserDataPresenter> alterUserDataPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert alterUserDataPresenterProvider != null;
    this.alterUserDataPresenterProvider = alterUserDataPresenterProvider;
  }

  @Override
  public void injectMembers(AccountShopNameActivity instance) {
    // A null instance fails at once with an exception instead of injecting nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Calls get on the provider for every injection; whether the presenter is shared depends on
    // the provider's scope.
    instance.alterUserDataPresenter = alterUserDataPresenterProvider.get();
  }

  public static MembersInjector<AccountShopNameActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AlterUserDataPresenter> alterUserDataPresenterProvider) {
    return new AccountShopNameActivity_MembersInjector(supertypeInjector, alterUserDataPresenterProvider);
  }
}
