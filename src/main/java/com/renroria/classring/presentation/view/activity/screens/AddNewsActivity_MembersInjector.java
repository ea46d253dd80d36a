/*
 * Fills AddNewsActivity's injected field. injectMembers rejects a null activity and lets the
 * AppCompatActivity injector handle inherited members first. It then assigns sendMessagePresenter
 * from the stored Provider.
 */
package com.renroria.classring.presentation.view.activity.screens;

import android.support.v7.app.AppCompatActivity;

import com.renroria.classring.presentation.presenter.programs.SendMessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddNewsActivity_MembersInjector implements MembersInjector<AddNewsActivity> {
  private final MembersInjector<AppCompatActivity> supertypeInjector;
  private final Provider<SendMessagePresenter> sendMessagePresenterProvider;

  public AddNewsActivity_MembersInjector(MembersInjector<AppCompatActivity> supertypeInjector, Provider<SendMessagePresenter> sendMessagePresenterProvider) {  
    // Java asserts run only when assertions are enabled; otherwise the arguments are stored
    // without any check.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sendMessagePresenterProvider != null;
    this.sendMessagePresenterProvider = sendMessagePresenterProvider;
  }

  @Override
  public void injectMembers(AddNewsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected before this class's own field.
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again; whether that returns a shared presenter depends on the
    // provider's scope.
    instance.sendMessagePresenter = sendMessagePresenterProvider.get();
  }

  /**
   * Static factory taking the same arguments as the constructor.
   */
  public static MembersInjector<AddNewsActivity> create(MembersInjector<AppCompatActivity> supertypeInjector, Provider<SendMessagePresenter> sendMessagePresenterProvider) {  
      return new AddNewsActivity_MembersInjector(supertypeInjector, sendMessagePresenterProvider);
  }
}
