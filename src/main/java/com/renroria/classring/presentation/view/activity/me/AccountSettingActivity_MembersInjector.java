/*
 * Fills AccountSettingActivity's injected fields. injectMembers first runs the BaseActivity
 * injector, then sets alterUserDataPresenter from its provider, taking one instance per call. The
 * constructor and create take the same two collaborators.
 */
package com.renroria.classring.presentation.view.activity.me;

import com.renroria.classring.presentation.presenter.AlterUserDataPresenter;
import com.renroria.classring.presentation.view.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountSettingActivity_MembersInjector implements MembersInjector<AccountSettingActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<AlterUserDataPresenter> alterUserDataPresenterProvider;

  public AccountSettingActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AlterUserDataPresenter> alterUserDataPresenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null collaborator first
    // fails inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert alterUserDataPresenterProvider != null;
    this.alterUserDataPresenterProvider = alterUserDataPresenterProvider;
  }

  public static MembersInjector<AccountSettingActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AlterUserDataPresenter> alterUserDataPresenterProvider) {
    return new AccountSettingActivity_MembersInjector(supertypeInjector, alterUserDataPresenterProvider);
  }

  @Override
  public void injectMembers(AccountSettingActivity instance) {
    // A null instance fails fast here, before any member is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members are injected before the subclass field, so BaseActivity's state is in
    // place first.
    supertypeInjector.injectMembers(instance);
    instance.alterUserDataPresenter = alterUserDataPresenterProvider.get();
  }
}
