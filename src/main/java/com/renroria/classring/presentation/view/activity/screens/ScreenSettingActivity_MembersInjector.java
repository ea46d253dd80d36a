/*
 * Fills ScreenSettingActivity's screenSettingPresenter field. injectMembers throws on a null
 * activity, runs the BaseActivity injector for inherited members, and then takes the presenter
 * from the stored Provider.
 */
package com.renroria.classring.presentation.view.activity.screens;

import com.renroria.classring.presentation.presenter.screens.ScreenSettingPresenter;
import com.renroria.classring.presentation.view.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenSettingActivity_MembersInjector implements MembersInjector<ScreenSettingActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ScreenSettingPresenter> screenSettingPresenterProvider;

  public ScreenSettingActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ScreenSettingPresenter> screenSettingPresenterProvider) {  
    // The arguments are checked only when Java assertions are enabled; without them a null is kept
    // as is.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert screenSettingPresenterProvider != null;
    this.screenSettingPresenterProvider = screenSettingPresenterProvider;
  }

  @Override
  public void injectMembers(ScreenSettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivity's members are injected before this class's field is assigned.
    supertypeInjector.injectMembers(instance);
    // A fresh provider lookup on each call; sharing of the presenter depends on how the provider
    // is scoped.
    instance.screenSettingPresenter = screenSettingPresenterProvider.get();
  }

  /**
   * Static factory that forwards to the constructor unchanged.
   */
  public static MembersInjector<ScreenSettingActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ScreenSettingPresenter> screenSettingPresenterProvider) {  
      return new ScreenSettingActivity_MembersInjector(supertypeInjector, screenSettingPresenterProvider);
  }
}
