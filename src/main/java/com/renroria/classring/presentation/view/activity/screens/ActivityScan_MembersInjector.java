/*
 * Fills ActivityScan's injected field. injectMembers first runs the BaseActivity injector on the
 * instance, then sets loadBasicDataPresenter from its provider, so superclass members are ready
 * before the subclass field. The constructor and create only store both collaborators. The asserts
 * reject null only when assertions are enabled, while a null instance always throws
 * NullPointerException.
 */
package com.renroria.classring.presentation.view.activity.screens;

import com.renroria.classring.presentation.presenter.LoadBasicDataPresenter;
import com.renroria.classring.presentation.view.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityScan_MembersInjector implements MembersInjector<ActivityScan> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<LoadBasicDataPresenter> loadBasicDataPresenterProvider;

  public ActivityScan_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LoadBasicDataPresenter> loadBasicDataPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert loadBasicDataPresenterProvider != null;
    this.loadBasicDataPresenterProvider = loadBasicDataPresenterProvider;
  }

  @Override
  public void injectMembers(ActivityScan instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection takes a fresh get() from the provider; whether that yields a new or shared
    // presenter depends on the provider's scope.
    instance.loadBasicDataPresenter = loadBasicDataPresenterProvider.get();
  }

  public static MembersInjector<ActivityScan> create(MembersInjector<BaseActivity> supertypeInjector,
       Provider<LoadBasicDataPresenter> loadBasicDataPresenterProvider) {
    return new ActivityScan_MembersInjector(supertypeInjector, loadBasicDataPresenterProvider);
  }
}
