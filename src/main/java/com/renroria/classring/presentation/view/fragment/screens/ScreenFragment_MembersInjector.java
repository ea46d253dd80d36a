/*
 * Fills a ScreenFragment's injected fields. The constructor (or create) stores an injector for the
 * BaseFragment fields and a provider for the presenter. injectMembers runs the base injector
 * first, then assigns mScreenListPresenter from the provider.
 */
package com.renroria.classring.presentation.view.fragment.screens;

import com.renroria.classring.presentation.presenter.screens.ScreenListPresenter;
import com.renroria.classring.presentation.view.fragment.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenFragment_MembersInjector implements MembersInjector<ScreenFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<ScreenListPresenter> mScreenListPresenterProvider;

  public ScreenFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ScreenListPresenter> mScreenListPresenterProvider) {
    // These asserts only check for null when assertions are enabled; otherwise a null argument is
    // stored and fails later, when it is used.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mScreenListPresenterProvider != null;
    this.mScreenListPresenterProvider = mScreenListPresenterProvider;
  }

  public static MembersInjector<ScreenFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ScreenListPresenter> mScreenListPresenterProvider) {
    return new ScreenFragment_MembersInjector(supertypeInjector, mScreenListPresenterProvider);
  }

  @Override
  public void injectMembers(ScreenFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields go in first, so the subclass field is set on an instance whose inherited
    // fields are already filled.
    supertypeInjector.injectMembers(instance);
    instance.mScreenListPresenter = mScreenListPresenterProvider.get();
  }
}
