/*
 * Fills the injected fields of a FeedbackActivity. The BaseActivity injector runs first for
 * inherited fields, then feedbackPresenter is taken from its provider. create is a static factory
 * over the same constructor. A null instance is rejected with a NullPointerException before any
 * field is touched.
 */
package com.renroria.classring.presentation.view.activity.me;

import com.renroria.classring.presentation.presenter.me.FeedbackPresenter;
import com.renroria.classring.presentation.view.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<FeedbackPresenter> feedbackPresenterProvider;

  public FeedbackActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<FeedbackPresenter> feedbackPresenterProvider) {  
    // These asserts only check anything when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert feedbackPresenterProvider != null;
    this.feedbackPresenterProvider = feedbackPresenterProvider;  
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    supertypeInjector.injectMembers(instance);  
    // get() is called on every injection, so the provider decides whether the presenter is shared.
    instance.feedbackPresenter = feedbackPresenterProvider.get();  
  }  

  public static MembersInjector<FeedbackActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<FeedbackPresenter> feedbackPresenterProvider) {  
    return new FeedbackActivity_MembersInjector(supertypeInjector, feedbackPresenterProvider);  
  }
}
