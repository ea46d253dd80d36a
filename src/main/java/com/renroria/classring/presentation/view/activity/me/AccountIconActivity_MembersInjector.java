/*
 * Builds the AccountIconActivity members injector from a base-class injector and a presenter
 * provider. injectMembers rejects null, then applies them in order; create is just a static
 * constructor call.
 */
package com.renroria.classring.presentation.view.activity.me;

import com.renroria.classring.presentation.presenter.me.AccountIconPresenter;
import com.renroria.classring.presentation.view.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills BaseActivity's injected members first, then accountIconPresenter from its provider. The
 * presenter must be set before onCreate calls attachView.
 */
public final class AccountIconActivity_MembersInjector implements MembersInjector<AccountIconActivity> {
  /**
   * Sets the fields declared on BaseActivity.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;
  /**
   * Queried on every injectMembers call; this provider decides whether instances are shared.
   */
  private final Provider<AccountIconPresenter> accountIconPresenterProvider;

  public AccountIconActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<AccountIconPresenter> accountIconPresenterProvider) {
    // Only enforced when assertions are enabled; otherwise a null is kept and fails on first use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert accountIconPresenterProvider != null;
    this.accountIconPresenterProvider = accountIconPresenterProvider;
  }

  @Override
  public void injectMembers(AccountIconActivity instance) {
    // Null is rejected before either collaborator runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are set before the subclass field, keeping the order base class first,
    // then subclass.
    supertypeInjector.injectMembers(instance);
    instance.accountIconPresenter = accountIconPresenterProvider.get();
  }

  public static MembersInjector<AccountIconActivity> create(MembersInjector<BaseActivity> supertypeInjector,
      Provider<AccountIconPresenter> accountIconPresenterProvider) {
    return new AccountIconActivity_MembersInjector(supertypeInjector, accountIconPresenterProvider);
  }
}
