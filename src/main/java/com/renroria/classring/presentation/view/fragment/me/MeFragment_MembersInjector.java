/*
 * Fills MeFragment's injected members when the user component injects it. injectMembers first runs
 * the BaseFragment injector, then sets logOutPresenter from its provider, so MeFragment.onCreate
 * must not use the presenter until that call has returned.
 */
package com.renroria.classring.presentation.view.fragment.me;

import com.renroria.classring.presentation.presenter.me.LogOutPresenter;
import com.renroria.classring.presentation.view.fragment.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeFragment_MembersInjector implements MembersInjector<MeFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<LogOutPresenter> logOutPresenterProvider;

  public MeFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<LogOutPresenter> logOutPresenterProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null argument fails
    // later, when injectMembers is called.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert logOutPresenterProvider != null;
    this.logOutPresenterProvider = logOutPresenterProvider;
  }

  @Override
  public void injectMembers(MeFragment instance) {
    // A null fragment is rejected before the supertype injector sees it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before MeFragment's own field.
    supertypeInjector.injectMembers(instance);
    instance.logOutPresenter = logOutPresenterProvider.get();
  }

  public static MembersInjector<MeFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<LogOutPresenter> logOutPresenterProvider) {
    // Static factory that the Dagger component uses to get this injector.
    return new MeFragment_MembersInjector(supertypeInjector, logOutPresenterProvider);
  }
}
