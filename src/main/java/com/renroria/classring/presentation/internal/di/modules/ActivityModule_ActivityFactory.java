/*
 * Supplies the Activity held by an ActivityModule through the dagger Factory interface: get and
 * provide both call the module each time and reject a null Activity with a NullPointerException.
 */
package com.renroria.classring.presentation.internal.di.modules;

import android.app.Activity;

import dagger.internal.Factory;

public final class ActivityModule_ActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ActivityFactory(ActivityModule module) {
    // Java checks this assert only when assertions are enabled; otherwise a null module is
    // accepted and fails later inside provide.
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    return provide();
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityModule_ActivityFactory(module);
  }

  public Activity provide() {
    Activity result = module.getActivity();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
