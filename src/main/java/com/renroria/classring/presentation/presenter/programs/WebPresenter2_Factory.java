/*
 * Builds WebPresenter2 instances in two steps. get first calls the constructor with eight use
 * cases and the two helpers, then hands the new object to the members injector, which fills its
 * injectable fields. Nothing is cached, so every get yields a fresh presenter and draws again from
 * every provider. All eight use case providers share the type Provider<UseCase>, so only their
 * position ties each one to a constructor parameter. Swapping two of them would compile but wire
 * the wrong use case.
 */
package com.renroria.classring.presentation.presenter.programs;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.presentation.view.helper.EditTemplateHelper;
import com.renroria.classring.presentation.view.helper.ProgramImgDownHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebPresenter2_Factory implements Factory<WebPresenter2> {
  /**
   * Runs after construction to set the presenter's field-injected members.
   */
  private final MembersInjector<WebPresenter2> membersInjector;

  /**
   * The eight use case providers are told apart only by their number. Each one feeds the
   * constructor parameter in the same position.
   */
  private final Provider<UseCase> useCaseProvider1;

  private final Provider<UseCase> useCaseProvider2;

  private final Provider<UseCase> useCaseProvider3;

  private final Provider<UseCase> useCaseProvider4;

  private final Provider<UseCase> useCaseProvider5;

  private final Provider<UseCase> useCaseProvider6;

  private final Provider<UseCase> useCaseProvider7;

  private final Provider<UseCase> useCaseProvider8;

  /**
   * These two helper providers feed both the constructor arguments and, through the members
   * injector, the presenter's fields.
   */
  private final Provider<EditTemplateHelper> editTemplateHelperProvider;

  private final Provider<ProgramImgDownHelper> programImgDownHelperProvider;

  public WebPresenter2_Factory(MembersInjector<WebPresenter2> membersInjector, Provider<UseCase> useCaseProvider1, Provider<UseCase> useCaseProvider2, Provider<UseCase> useCaseProvider3, Provider<UseCase> useCaseProvider4, Provider<UseCase> useCaseProvider5, Provider<UseCase> useCaseProvider6, Provider<UseCase> useCaseProvider7, Provider<UseCase> useCaseProvider8, Provider<EditTemplateHelper> editTemplateHelperProvider, Provider<ProgramImgDownHelper> programImgDownHelperProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert useCaseProvider1 != null;
    this.useCaseProvider1 = useCaseProvider1;  
    assert useCaseProvider2 != null;
    this.useCaseProvider2 = useCaseProvider2;  
    assert useCaseProvider3 != null;
    this.useCaseProvider3 = useCaseProvider3;  
    assert useCaseProvider4 != null;
    this.useCaseProvider4 = useCaseProvider4;  
    assert useCaseProvider5 != null;
    this.useCaseProvider5 = useCaseProvider5;  
    assert useCaseProvider6 != null;
    this.useCaseProvider6 = useCaseProvider6;  
    assert useCaseProvider7 != null;
    this.useCaseProvider7 = useCaseProvider7;  
    assert useCaseProvider8 != null;
    this.useCaseProvider8 = useCaseProvider8;  
    assert editTemplateHelperProvider != null;
    this.editTemplateHelperProvider = editTemplateHelperProvider;  
    assert programImgDownHelperProvider != null;
    this.programImgDownHelperProvider = programImgDownHelperProvider;
  }

  @Override
  public WebPresenter2 get() {    
    WebPresenter2 presenter = new WebPresenter2(useCaseProvider1.get(), useCaseProvider2.get(), useCaseProvider3.get(), useCaseProvider4.get(), useCaseProvider5.get(), useCaseProvider6.get(), useCaseProvider7.get(), useCaseProvider8.get(), editTemplateHelperProvider.get(), programImgDownHelperProvider.get());
    // Field injection needs an existing instance, so it comes after the constructor. The members
    // injector asks the helper providers again here, which means the fields hold the same objects
    // as the constructor arguments only if those providers are scoped.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static entry that passes all eleven arguments through unchanged and in the same order to the
   * constructor.
   */
  public static Factory<WebPresenter2> create(MembersInjector<WebPresenter2> membersInjector, Provider<UseCase> useCaseProvider1, Provider<UseCase> useCaseProvider2, Provider<UseCase> useCaseProvider3, Provider<UseCase> useCaseProvider4, Provider<UseCase> useCaseProvider5, Provider<UseCase> useCaseProvider6, Provider<UseCase> useCaseProvider7, Provider<UseCase> useCaseProvider8, Provider<EditTemplateHelper> editTemplateHelperProvider, Provider<ProgramImgDownHelper> programImgDownHelperProvider) {    
    return new WebPresenter2_Factory(membersInjector, useCaseProvider1, useCaseProvider2, useCaseProvider3, useCaseProvider4, useCaseProvider5, useCaseProvider6, useCaseProvider7, useCaseProvider8, editTemplateHelperProvider, programImgDownHelperProvider);
  }
}
