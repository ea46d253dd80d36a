/*
 * Builds an EditVideoListAdapter for Dagger. Each get call asks the Context provider for a
 * context, constructs the adapter and then runs member injection on it. create is the static entry
 * that wraps both dependencies. The asserts run only when assertions are enabled.
 */
package com.renroria.classring.presentation.view.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditVideoListAdapter_Factory implements Factory<EditVideoListAdapter> {
  private final MembersInjector<EditVideoListAdapter> membersInjector;

  private final Provider<Context> contextProvider;

  public EditVideoListAdapter_Factory(
      MembersInjector<EditVideoListAdapter> membersInjector, Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public EditVideoListAdapter get() {
    EditVideoListAdapter instance = new EditVideoListAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EditVideoListAdapter> create(
      MembersInjector<EditVideoListAdapter> membersInjector, Provider<Context> contextProvider) {
    return new EditVideoListAdapter_Factory(membersInjector, contextProvider);
  }
}
