/*
 * Fills TestProgramListActivity's mProgramListPresenter field. injectMembers refuses a null
 * activity, runs the BaseActivity injector for inherited members, and then assigns the presenter
 * that the stored Provider supplies.
 */
package com.renroria.classring.presentation.view.activity.screens;

import com.renroria.classring.presentation.presenter.screens.TestProgramListPresenter;
import com.renroria.classring.presentation.view.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestProgramListActivity_MembersInjector implements MembersInjector<TestProgramListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<TestProgramListPresenter> mProgramListPresenterProvider;

  public TestProgramListActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<TestProgramListPresenter> mProgramListPresenterProvider) {  
    // With Java assertions disabled these checks are skipped and the arguments are stored
    // unchecked.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mProgramListPresenterProvider != null;
    this.mProgramListPresenterProvider = mProgramListPresenterProvider;
  }

  @Override
  public void injectMembers(TestProgramListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection happens first, so inherited fields are ready before the presenter is
    // set.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every call; whether the presenter is shared depends on its scope.
    instance.mProgramListPresenter = mProgramListPresenterProvider.get();
  }

  /**
   * Static factory equivalent to calling the constructor with the same arguments.
   */
  public static MembersInjector<TestProgramListActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<TestProgramListPresenter> mProgramListPresenterProvider) {  
      return new TestProgramListActivity_MembersInjector(supertypeInjector, mProgramListPresenterProvider);
  }
}
