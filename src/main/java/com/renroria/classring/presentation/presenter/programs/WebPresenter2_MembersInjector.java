/*
 * Fills the templateHelper and imgDownHelper fields of an existing WebPresenter2. It draws a new
 * value from each of its two providers every time it injects.
 */
package com.renroria.classring.presentation.presenter.programs;

import com.renroria.classring.presentation.view.helper.EditTemplateHelper;
import com.renroria.classring.presentation.view.helper.ProgramImgDownHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebPresenter2_MembersInjector implements MembersInjector<WebPresenter2> {
  private final Provider<EditTemplateHelper> editTemplateHelperProvider;

  private final Provider<ProgramImgDownHelper> programImgDownHelperProvider;

  public WebPresenter2_MembersInjector(Provider<EditTemplateHelper> editTemplateHelperProvider, Provider<ProgramImgDownHelper> programImgDownHelperProvider) {  
    assert editTemplateHelperProvider != null;
    this.editTemplateHelperProvider = editTemplateHelperProvider;  
    assert programImgDownHelperProvider != null;
    this.programImgDownHelperProvider = programImgDownHelperProvider;
  }

  @Override
  public void injectMembers(WebPresenter2 instance) {  
    // A null target is rejected with an explicit message before any provider is asked for a value.
    if (instance == null)   {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // The fields are written directly, so they must stay non-private and visible from this
    // package.
    instance.templateHelper = editTemplateHelperProvider.get();  
    instance.imgDownHelper = programImgDownHelperProvider.get();
  }

  /**
   * Static entry that wraps the two helper providers in a new injector.
   */
  public static MembersInjector<WebPresenter2> create(Provider<EditTemplateHelper> editTemplateHelperProvider, Provider<ProgramImgDownHelper> programImgDownHelperProvider) {    
    return new WebPresenter2_MembersInjector(editTemplateHelperProvider, programImgDownHelperProvider);
  }
}
