/*
 * Injects SendStatusActivity in two steps: the BaseActivity members through supertypeInjector,
 * then a SendStatusPresenter from the provider into the sendStatusPresenter field. The asserts in
 * the constructor check for null arguments only when assertions are on. Passing a null instance
 * throws NullPointerException before anything is injected.
 */
package com.renroria.classring.presentation.view.activity.me;

import com.renroria.classring.presentation.presenter.me.SendStatusPresenter;
import com.renroria.classring.presentation.view.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendStatusActivity_MembersInjector implements MembersInjector<SendStatusActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SendStatusPresenter> sendStatusPresenterProvider;

  public SendStatusActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<SendStatusPresenter> sendStatusPresenterProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sendStatusPresenterProvider != null;
    this.sendStatusPresenterProvider = sendStatusPresenterProvider;
  }

  public static MembersInjector<SendStatusActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<SendStatusPresenter> sendStatusPresenterProvider) {  
      return new SendStatusActivity_MembersInjector(supertypeInjector, sendStatusPresenterProvider);
  }

  @Override
  public void injectMembers(SendStatusActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // This is the field that onCreate uses after building the component; it is set again on every
    // call.
    instance.sendStatusPresenter = sendStatusPresenterProvider.get();
  }

}
