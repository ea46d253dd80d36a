/*
 * Supplies AddNewScreenPresenter instances to a Dagger graph, calling its constructor with five
 * use cases drawn from five providers on every get. All five share the type Provider<UseCase>, so
 * only their position ties each one to its role: list, detail, add, user message and version, in
 * that order. The presenter casts the add, user message and version use cases to GetAddScreen,
 * GetUserMsg and GetVersion, so those providers must yield those types.
 */
package com.renroria.classring.presentation.presenter.screens;

import com.renroria.classring.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddNewScreenPresenter_Factory implements Factory<AddNewScreenPresenter> {
  private final Provider<UseCase> screenListUseCaseProvider;

  private final Provider<UseCase> screenDetailUseCaseProvider;

  private final Provider<UseCase> addScreenUseCaseProvider;

  private final Provider<UseCase> userMsgUseCaseProvider;

  private final Provider<UseCase> newVersionUseCaseProvider;

  public AddNewScreenPresenter_Factory(Provider<UseCase> screenListUseCaseProvider, Provider<UseCase> screenDetailUseCaseProvider, Provider<UseCase> addScreenUseCaseProvider, Provider<UseCase> userMsgUseCaseProvider, Provider<UseCase> newVersionUseCaseProvider) {  
    assert screenListUseCaseProvider != null;
    this.screenListUseCaseProvider = screenListUseCaseProvider;  
    assert screenDetailUseCaseProvider != null;
    this.screenDetailUseCaseProvider = screenDetailUseCaseProvider;  
    assert addScreenUseCaseProvider != null;
    this.addScreenUseCaseProvider = addScreenUseCaseProvider;  
    assert userMsgUseCaseProvider != null;
    this.userMsgUseCaseProvider = userMsgUseCaseProvider;  
    assert newVersionUseCaseProvider != null;
    this.newVersionUseCaseProvider = newVersionUseCaseProvider;
  }

  @Override
  public AddNewScreenPresenter get() {    
    // This argument order matches the constructor's parameters one for one. A swap would still
    // compile but wire a use case into the wrong step.
    return new AddNewScreenPresenter(screenListUseCaseProvider.get(), screenDetailUseCaseProvider.get(), addScreenUseCaseProvider.get(), userMsgUseCaseProvider.get(), newVersionUseCaseProvider.get());
  }

  public static Factory<AddNewScreenPresenter> create(Provider<UseCase> screenListUseCaseProvider, Provider<UseCase> screenDetailUseCaseProvider, Provider<UseCase> addScreenUseCaseProvider, Provider<UseCase> userMsgUseCaseProvider, Provider<UseCase> newVersionUseCaseProvider) {    
    return new AddNewScreenPresenter_Factory(screenListUseCaseProvider, screenDetailUseCaseProvider, addScreenUseCaseProvider, userMsgUseCaseProvider, newVersionUseCaseProvider);
  }
}
