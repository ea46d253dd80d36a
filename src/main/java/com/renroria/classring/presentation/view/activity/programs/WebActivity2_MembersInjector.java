/*
 * Injects WebActivity2 the same way the ScreenSelectedActivity injector handles its presenter.
 * injectMembers rejects a null instance with NullPointerException, runs the BaseActivity injector
 * first, and then sets webPresenter from the WebPresenter2 provider. The constructor's null checks
 * are assertions that run only when assertions are enabled; create just calls the constructor.
 */
package com.renroria.classring.presentation.view.activity.programs;

import com.renroria.classring.presentation.presenter.programs.WebPresenter2;
import com.renroria.classring.presentation.view.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebActivity2_MembersInjector implements MembersInjector<WebActivity2> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<WebPresenter2> webPresenterProvider;

  public WebActivity2_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<WebPresenter2> webPresenterProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert webPresenterProvider != null;
    this.webPresenterProvider = webPresenterProvider;
  }

  @Override
  public void injectMembers(WebActivity2 instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.webPresenter = webPresenterProvider.get();
  }

  public static MembersInjector<WebActivity2> create(MembersInjector<BaseActivity> supertypeInjector, Provider<WebPresenter2> webPresenterProvider) {  
      return new WebActivity2_MembersInjector(supertypeInjector, webPresenterProvider);
  }
}
