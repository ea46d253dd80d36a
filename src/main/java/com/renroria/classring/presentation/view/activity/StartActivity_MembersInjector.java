/*
 * Dagger MembersInjector for StartActivity, built through the static create method from the two
 * collaborators. Each injectMembers call asks the provider again, so the presenter's binding
 * decides whether a new instance is made or a shared one is reused.
 */
package com.renroria.classring.presentation.view.activity;

import com.renroria.classring.presentation.presenter.StartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the BaseActivity members first, then sets startPresenter from its provider.
 */
public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<StartPresenter> startPresenterProvider;

  public StartActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<StartPresenter> startPresenterProvider) {
    // These asserts only run when assertions are enabled; otherwise a null collaborator is stored
    // and fails later as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert startPresenterProvider != null;
    this.startPresenterProvider = startPresenterProvider;
  }

  @Override
  public void injectMembers(StartActivity instance) {
    // A null activity fails at once with a clear message instead of inside the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The field is assigned directly, which works because startPresenter is visible to this class
    // in the same package.
    instance.startPresenter = startPresenterProvider.get();
  }

  public static MembersInjector<StartActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<StartPresenter> startPresenterProvider) {
      return new StartActivity_MembersInjector(supertypeInjector, startPresenterProvider);
  }
}
