/*
 * Creates ProgramListAdapter instances for Dagger injection. get and createAdapter take the same
 * two steps: build a new adapter from the Context the provider returns at that moment, then let
 * the members injector fill its injected members. Each call therefore yields a separate adapter.
 * create is a static shortcut for the constructor.
 */
package com.renroria.classring.presentation.view.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory to create ProgramListAdapter instance with dependency injection support
 */
public final class ProgramListAdapter_Factory implements Factory<ProgramListAdapter> {
    private final MembersInjector<ProgramListAdapter> membersInjector;

    public ProgramListAdapter_Factory(MembersInjector<ProgramListAdapter> membersInjector, Provider<Context> contextProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null argument is
        // stored and fails later in get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    private final Provider<Context> contextProvider;
    @Override
    public ProgramListAdapter get() {

        ProgramListAdapter instance = new ProgramListAdapter(contextProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<ProgramListAdapter> create(MembersInjector<ProgramListAdapter> membersInjector, Provider<Context> contextProvider) {
        return new ProgramListAdapter_Factory(membersInjector, contextProvider);
    }

    public ProgramListAdapter createAdapter() {
        ProgramListAdapter instance = new ProgramListAdapter(contextProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }
}
