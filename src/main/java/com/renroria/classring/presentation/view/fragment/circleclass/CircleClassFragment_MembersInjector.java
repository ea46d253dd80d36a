/*
 * Fills the injectable members of a CircleClassFragment. injectMembers first lets the BaseFragment
 * injector set the inherited members, then takes circleClassPresenter from its provider. create is
 * a static factory for the same constructor.
 */
package com.renroria.classring.presentation.view.fragment.circleclass;

import com.renroria.classring.presentation.presenter.circleclass.CircleClassPresenter;
import com.renroria.classring.presentation.view.fragment.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircleClassFragment_MembersInjector implements MembersInjector<CircleClassFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<CircleClassPresenter> circleClassPresenterProvider;

  public CircleClassFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<CircleClassPresenter> circleClassPresenterProvider) {  
    // These asserts run only when assertions are enabled; otherwise null arguments are stored as
    // they are.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert circleClassPresenterProvider != null;
    this.circleClassPresenterProvider = circleClassPresenterProvider;
  }

  @Override
  public void injectMembers(CircleClassFragment instance) {  
    // A null instance is rejected before any member is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype goes first, so inherited members are set before this class's own field.
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection; whether it returns a new presenter depends on the
    // provider's scope.
    instance.circleClassPresenter = circleClassPresenterProvider.get();
  }

  public static MembersInjector<CircleClassFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<CircleClassPresenter> circleClassPresenterProvider) {  
      return new CircleClassFragment_MembersInjector(supertypeInjector, circleClassPresenterProvider);
  }
}
