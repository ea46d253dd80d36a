/*
 * Fills ProgramFragment's injected field. injectMembers first runs BaseFragment's injector, then
 * assigns templateStorePresenter from the provider, asking it on every call. Instances come from
 * create with both collaborators non-null.
 */
package com.renroria.classring.presentation.view.fragment.programs;

import com.renroria.classring.presentation.presenter.programs.TemplateStorePresenter;
import com.renroria.classring.presentation.view.fragment.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramFragment_MembersInjector implements MembersInjector<ProgramFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<TemplateStorePresenter> templateStorePresenterProvider;

  public ProgramFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<TemplateStorePresenter> templateStorePresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert templateStorePresenterProvider != null;
    this.templateStorePresenterProvider = templateStorePresenterProvider;
  }

  @Override
  public void injectMembers(ProgramFragment instance) {
    // A null target fails before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Assigned directly, which requires the field to be non-private and this class to be in the
    // same package.
    instance.templateStorePresenter = templateStorePresenterProvider.get();
  }

  public static MembersInjector<ProgramFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<TemplateStorePresenter> templateStorePresenterProvider) {
    return new ProgramFragment_MembersInjector(supertypeInjector, templateStorePresenterProvider);
  }
}
