/*
 * Injects SendStatusActivity2: first its BaseActivity members through supertypeInjector, then a
 * SendStatusPresenter2 from the provider into the sendStatusPresenter field. create and the
 * constructor only store both collaborators, and the asserts reject null only when assertions are
 * enabled. A null instance fails at once with NullPointerException. Each injectMembers call asks
 * the provider again, so whether the presenter is shared depends on the provider's scope.
 */
package com.renroria.classring.presentation.view.activity.me;

import com.renroria.classring.presentation.presenter.me.SendStatusPresenter2;
import com.renroria.classring.presentation.view.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendStatusActivity2_MembersInjector implements MembersInjector<SendStatusActivity2> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SendStatusPresenter2> sendStatusPresenterProvider;

  public SendStatusActivity2_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<SendStatusPresenter2> sendStatusPresenterProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sendStatusPresenterProvider != null;
    this.sendStatusPresenterProvider = sendStatusPresenterProvider;
  }

  public static MembersInjector<SendStatusActivity2> create(MembersInjector<BaseActivity> supertypeInjector, Provider<SendStatusPresenter2> sendStatusPresenterProvider) {  
      return new SendStatusActivity2_MembersInjector(supertypeInjector, sendStatusPresenterProvider);
  }

  @Override
  public void injectMembers(SendStatusActivity2 instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.sendStatusPresenter = sendStatusPresenterProvider.get();
  }

}
