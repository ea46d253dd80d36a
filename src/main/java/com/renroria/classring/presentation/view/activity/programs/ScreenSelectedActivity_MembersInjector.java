/*
 * Fills ScreenSelectedActivity's injected fields for Dagger. injectMembers first runs the
 * BaseActivity injector, so inherited fields are set before selectedScreenPresenter is taken from
 * its provider. The constructor's non-null checks are assertions and only take effect when
 * assertions are enabled, while a null instance always throws NullPointerException. create is a
 * static factory that simply calls the constructor.
 */
package com.renroria.classring.presentation.view.activity.programs;

import com.renroria.classring.presentation.presenter.programs.SelectedScreenPresenter;
import com.renroria.classring.presentation.view.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenSelectedActivity_MembersInjector implements MembersInjector<ScreenSelectedActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SelectedScreenPresenter> selectedScreenPresenterProvider;

  public ScreenSelectedActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<SelectedScreenPresenter> selectedScreenPresenterProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert selectedScreenPresenterProvider != null;
    this.selectedScreenPresenterProvider = selectedScreenPresenterProvider;
  }

  @Override
  public void injectMembers(ScreenSelectedActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.selectedScreenPresenter = selectedScreenPresenterProvider.get();
  }

  public static MembersInjector<ScreenSelectedActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<SelectedScreenPresenter> selectedScreenPresenterProvider) {  
      return new ScreenSelectedActivity_MembersInjector(supertypeInjector, selectedScreenPresenterProvider);
  }
}
