/*
 * Fills the fragment's two injected fields, the presenter and the list adapter, from providers
 * after first running the Fragment-level injector. Instances come from create. Each injectMembers
 * call asks both providers again, so whether the fragment gets a shared or a new presenter depends
 * on how those providers are scoped.
 */
package com.renroria.classring.presentation.view.fragment.programs;

import android.support.v4.app.Fragment;

import com.renroria.classring.presentation.presenter.screens.NewsItemPresenter;
import com.renroria.classring.presentation.view.adapter.NewsListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramNewsItemFragment_MembersInjector implements MembersInjector<ProgramNewsItemFragment> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<NewsItemPresenter> newsItemPresenterProvider;
  private final Provider<NewsListAdapter> mNewsListAdapterProvider;

  public ProgramNewsItemFragment_MembersInjector(MembersInjector<Fragment> supertypeInjector, Provider<NewsItemPresenter> newsItemPresenterProvider, Provider<NewsListAdapter> mNewsListAdapterProvider) {  
    // These asserts only run when the runtime has assertions enabled. Otherwise a null provider
    // only shows up as a NullPointerException when injection runs.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert newsItemPresenterProvider != null;
    this.newsItemPresenterProvider = newsItemPresenterProvider;  
    assert mNewsListAdapterProvider != null;
    this.mNewsListAdapterProvider = mNewsListAdapterProvider;  
  }

  @Override
  public void injectMembers(ProgramNewsItemFragment instance) {  
    // A null target is rejected with an explicit message before any injector or provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype's members are injected first, then newsItemPresenter, then mNewsListAdapter.
    supertypeInjector.injectMembers(instance);  
    instance.newsItemPresenter = newsItemPresenterProvider.get();  
    instance.mNewsListAdapter = mNewsListAdapterProvider.get();  
  }

  public static MembersInjector<ProgramNewsItemFragment> create(MembersInjector<Fragment> supertypeInjector, Provider<NewsItemPresenter> newsItemPresenterProvider, Provider<NewsListAdapter> mNewsListAdapterProvider) {  
      return new ProgramNewsItemFragment_MembersInjector(supertypeInjector, newsItemPresenterProvider, mNewsListAdapterProvider);
  }
}
