/*
 * Fills a ProgramItemFragment's injected fields: injectMembers first runs the injector for the
 * Fragment supertype, then sets programItemPresenter and mProgramListAdapter from their providers.
 * create builds one injector from the three collaborators.
 */
package com.renroria.classring.presentation.view.fragment.programs;

import android.support.v4.app.Fragment;

import com.renroria.classring.presentation.presenter.screens.ProgramItemPresenter;
import com.renroria.classring.presentation.view.adapter.ProgramListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramItemFragment_MembersInjector implements MembersInjector<ProgramItemFragment> {
    private final MembersInjector<Fragment> supertypeInjector;
    private final Provider<ProgramItemPresenter> programItemPresenterProvider;
    private final Provider<ProgramListAdapter> mProgramListAdapterProvider;

    public ProgramItemFragment_MembersInjector(
            MembersInjector<Fragment> supertypeInjector,
            Provider<ProgramItemPresenter> programItemPresenterProvider,
            Provider<ProgramListAdapter> mProgramListAdapterProvider) {
        // These assertions run only when the JVM has assertions enabled; otherwise a null provider
        // first fails as a NullPointerException inside injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert programItemPresenterProvider != null;
        this.programItemPresenterProvider = programItemPresenterProvider;
        assert mProgramListAdapterProvider != null;
        this.mProgramListAdapterProvider = mProgramListAdapterProvider;
    }

    @Override
    public void injectMembers(ProgramItemFragment instance) {
        // A null instance fails at once with an explicit message instead of inside a provider
        // call.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Supertype members go first, so the fragment's own fields are set last; each call asks
        // the providers again and stores whatever they return at that moment.
        supertypeInjector.injectMembers(instance);
        instance.programItemPresenter = programItemPresenterProvider.get();
        instance.mProgramListAdapter = mProgramListAdapterProvider.get();
    }

    public static MembersInjector<ProgramItemFragment> create(
            MembersInjector<Fragment> supertypeInjector,
            Provider<ProgramItemPresenter> programItemPresenterProvider,
            Provider<ProgramListAdapter> mProgramListAdapterProvider) {
        return new ProgramItemFragment_MembersInjector(
                supertypeInjector, programItemPresenterProvider, mProgramListAdapterProvider);
    }
}
