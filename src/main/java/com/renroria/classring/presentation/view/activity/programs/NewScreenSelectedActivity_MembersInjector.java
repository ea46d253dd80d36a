/*
 * Each injectMembers call rejects a null activity, lets the BaseActivity injector fill the
 * inherited fields, then asks the provider for a presenter. Whether the presenter is shared
 * between activities depends on the provider passed to create.
 */
package com.renroria.classring.presentation.view.activity.programs;

import com.renroria.classring.presentation.presenter.programs.SendNewsPresenter;
import com.renroria.classring.presentation.view.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills BaseActivity's injected members first, then sendNewsPresenter from its provider. The
 * presenter must be set before onCreate calls setView.
 */
public final class NewScreenSelectedActivity_MembersInjector implements MembersInjector<NewScreenSelectedActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SendNewsPresenter> sendNewsPresenterProvider;

  public NewScreenSelectedActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<SendNewsPresenter> sendNewsPresenterProvider) {
    // These checks run only when assertions are enabled; otherwise a null argument is stored and
    // first fails when injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sendNewsPresenterProvider != null;
    this.sendNewsPresenterProvider = sendNewsPresenterProvider;
  }

  @Override
  public void injectMembers(NewScreenSelectedActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are injected before this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.sendNewsPresenter = sendNewsPresenterProvider.get();
  }

  /**
   * Returns a new injector on every call; nothing is cached.
   */
  public static MembersInjector<NewScreenSelectedActivity> create(MembersInjector<BaseActivity> supertypeInjector,
      Provider<SendNewsPresenter> sendNewsPresenterProvider) {
    return new NewScreenSelectedActivity_MembersInjector(supertypeInjector, sendNewsPresenterProvider);
  }
}
