/*
 * Fills MainActivity's injected fields for Dagger. injectMembers rejects a null instance with a
 * NullPointerException, then runs the BaseActivity injector first so inherited fields are set,
 * then takes a SendMessagePresenter from its provider. create is a static factory for the same
 * constructor; the asserts there check for null providers only when assertions are enabled.
 */
package com.renroria.classring.presentation.view.activity;

import com.renroria.classring.presentation.presenter.programs.SendMessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SendMessagePresenter> sendMessagePresenterProvider;

  public MainActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SendMessagePresenter> sendMessagePresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sendMessagePresenterProvider != null;
    this.sendMessagePresenterProvider = sendMessagePresenterProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider again, so whether activities share one presenter depends on
    // the provider's scope.
    instance.sendMessagePresenter = sendMessagePresenterProvider.get();
  }

  public static MembersInjector<MainActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<SendMessagePresenter> sendMessagePresenterProvider) {  
      return new MainActivity_MembersInjector(supertypeInjector, sendMessagePresenterProvider);
  }
}
