/*
 * Fills the injected field of an EditorCircleClassActivity. injectMembers first lets the
 * BaseActivity injector fill the inherited members, then takes a presenter from the provider and
 * stores it in editorCircleclassPresenter. The constructor's non-null checks work only when Java
 * assertions are enabled. A null activity is always rejected with an explicit
 * NullPointerException.
 */
package com.renroria.classring.presentation.view.activity.circleofclass;

import com.renroria.classring.presentation.presenter.circleclass.EditorCircleclassPresenter;
import com.renroria.classring.presentation.view.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditorCircleClassActivity_MembersInjector implements MembersInjector<EditorCircleClassActivity> {  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<EditorCircleclassPresenter> editorCircleclassPresenterProvider;

  public EditorCircleClassActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<EditorCircleclassPresenter> editorCircleclassPresenterProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert editorCircleclassPresenterProvider != null;
    this.editorCircleclassPresenterProvider = editorCircleclassPresenterProvider;
  }

  @Override
  public void injectMembers(EditorCircleClassActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.editorCircleclassPresenter = editorCircleclassPresenterProvider.get();
  }

  /**
   * Factory used by the component; each call returns a new injector over the given collaborators.
   */
  public static MembersInjector<EditorCircleClassActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<EditorCircleclassPresenter> editorCircleclassPresenterProvider) {  
    return new EditorCircleClassActivity_MembersInjector(supertypeInjector, editorCircleclassPresenterProvider);
  }
}
