/*
 * Fills FindBackActivity's injected field. injectMembers first runs the BaseActivity injector on
 * the instance, then stores whatever the presenter provider returns in findBackPasswordPresenter.
 * create is the factory that builds this injector from those two dependencies.
 */
package com.renroria.classring.presentation.view.activity.me;

import com.renroria.classring.presentation.presenter.me.FindBackPasswordPresenter;
import com.renroria.classring.presentation.view.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindBackActivity_MembersInjector implements MembersInjector<FindBackActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<FindBackPasswordPresenter> findBackPasswordPresenterProvider;

  public FindBackActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<FindBackPasswordPresenter> findBackPasswordPresenterProvider) {  
    // These asserts only run when Java assertions are enabled; otherwise null arguments are stored
    // as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert findBackPasswordPresenterProvider != null;
    this.findBackPasswordPresenterProvider = findBackPasswordPresenterProvider;
  }

  @Override
  public void injectMembers(FindBackActivity instance) {  
    // A null instance fails fast with a NullPointerException before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.findBackPasswordPresenter = findBackPasswordPresenterProvider.get();
  }

  public static MembersInjector<FindBackActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<FindBackPasswordPresenter> findBackPasswordPresenterProvider) {    
    return new FindBackActivity_MembersInjector(supertypeInjector, findBackPasswordPresenterProvider);
  }
}
