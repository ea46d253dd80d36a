/*
 * Dagger members injector for AccountShopDataActivity. It first runs the BaseActivity injector on
 * the instance, then sets userRegisterPresenter from its provider. create is the static factory,
 * and the constructor asserts that both arguments are non-null, a check that only fails when
 * assertions are enabled.
 */
package com.renroria.classring.presentation.view.activity.me;

import com.renroria.classring.presentation.presenter.me.UserRegisterPresenter;
import com.renroria.classring.presentation.view.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountShopDataActivity_MembersInjector implements MembersInjector<AccountShopDataActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<UserRegisterPresenter> userRegisterPresenterProvider;

  public AccountShopDataActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserRegisterPresenter> userRegisterPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert userRegisterPresenterProvider != null;
    this.userRegisterPresenterProvider = userRegisterPresenterProvider;
  }

  @Override
  public void injectMembers(AccountShopDataActivity instance) {
    // A null instance fails at once with an exception instead of injecting nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Calls get on the provider for every injection; whether instances are shared depends on the
    // provider's scope.
    instance.userRegisterPresenter = userRegisterPresenterProvider.get();
  }

  public static MembersInjector<AccountShopDataActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserRegisterPresenter> userRegisterPresenterProvider) {
    return new AccountShopDataActivity_MembersInjector(supertypeInjector, userRegisterPresenterProvider);
  }
}
