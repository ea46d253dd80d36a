/*
 * Builds the AccountAddrActivity members injector from two collaborators held in final fields.
 * injectMembers runs them in a fixed order on a non-null activity, and create is a static factory
 * equal to the constructor.
 */
package com.renroria.classring.presentation.view.activity.me;

import com.renroria.classring.presentation.presenter.AlterUserDataPresenter;
import com.renroria.classring.presentation.view.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills BaseActivity's injected members first, then alterUserDataPresenter from its provider. The
 * presenter must be set before onCreate calls setView.
 */
public final class AccountAddrActivity_MembersInjector implements MembersInjector<AccountAddrActivity> {
  /**
   * Sets the fields declared on BaseActivity, so the subclass does not repeat that work.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;
  /**
   * get() is called once per injectMembers call, so whether activities share a presenter depends
   * only on what this provider returns.
   */
  private final Provider<AlterUserDataPresenter> alterUserDataPresenterProvider;

  public AccountAddrActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<AlterUserDataPresenter> alterUserDataPresenterProvider) {
    // Assertions only run with -ea; without it a null is stored here and fails later, at injection
    // time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert alterUserDataPresenterProvider != null;
    this.alterUserDataPresenterProvider = alterUserDataPresenterProvider;
  }

  @Override
  public void injectMembers(AccountAddrActivity instance) {
    // Fails fast with a clear message before either collaborator touches the instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base members go first so that the subclass field is assigned on an instance whose
    // inherited state is already complete.
    supertypeInjector.injectMembers(instance);
    instance.alterUserDataPresenter = alterUserDataPresenterProvider.get();
  }

  public static MembersInjector<AccountAddrActivity> create(MembersInjector<BaseActivity> supertypeInjector,
      Provider<AlterUserDataPresenter> alterUserDataPresenterProvider) {
    return new AccountAddrActivity_MembersInjector(supertypeInjector, alterUserDataPresenterProvider);
  }
}
