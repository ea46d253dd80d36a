/*
 * Fills NewsFragment's injected field for Dagger: injectMembers runs the Fragment supertype
 * injector first, then sets newsPresenter from the provider. create builds the injector from the
 * same two dependencies, and the constructor's non-null asserts are checked only when assertions
 * are enabled.
 */
package com.renroria.classring.presentation.view.fragment.news;

import android.support.v4.app.Fragment;

import com.renroria.classring.presentation.presenter.programs.NewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
    private final MembersInjector<Fragment> supertypeInjector;
    private final Provider<NewsPresenter> newsPresenterProvider;

    public NewsFragment_MembersInjector(MembersInjector<Fragment> supertypeInjector, Provider<NewsPresenter> newsPresenterProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert newsPresenterProvider != null;
        this.newsPresenterProvider = newsPresenterProvider;
    }

    @Override
    public void injectMembers(NewsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // The field is package-private, so this class in the same package can assign it directly;
        // each call asks the provider, so whether the presenter is shared depends on the
        // provider's scope.
        instance.newsPresenter = newsPresenterProvider.get();
    }

    public static MembersInjector<NewsFragment> create(MembersInjector<Fragment> supertypeInjector, Provider<NewsPresenter> newsPresenterProvider) {
        return new NewsFragment_MembersInjector(supertypeInjector, newsPresenterProvider);
    }
}
