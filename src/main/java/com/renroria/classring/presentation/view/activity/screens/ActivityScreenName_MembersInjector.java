/*
 * Fills ActivityScreenName's injected field. injectMembers runs the BaseActivity injector on the
 * instance first, then sets addNewScreenPresenter from its provider, so superclass members are in
 * place before the subclass field. The constructor and create only store both collaborators. The
 * asserts check for null only when assertions are enabled, while a null instance always throws
 * NullPointerException.
 */
package com.renroria.classring.presentation.view.activity.screens;

import com.renroria.classring.presentation.presenter.screens.AddNewScreenPresenter;
import com.renroria.classring.presentation.view.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityScreenName_MembersInjector implements MembersInjector<ActivityScreenName> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<AddNewScreenPresenter> addNewScreenPresenterProvider;

  public ActivityScreenName_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AddNewScreenPresenter> addNewScreenPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert addNewScreenPresenterProvider != null;
    this.addNewScreenPresenterProvider = addNewScreenPresenterProvider;
  }

  @Override
  public void injectMembers(ActivityScreenName instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The field is assigned directly from this package, which works only because the activity does
    // not declare it private.
    instance.addNewScreenPresenter = addNewScreenPresenterProvider.get();
  }

  public static MembersInjector<ActivityScreenName> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AddNewScreenPresenter> addNewScreenPresenterProvider) {
    return new ActivityScreenName_MembersInjector(supertypeInjector, addNewScreenPresenterProvider);
  }
}
