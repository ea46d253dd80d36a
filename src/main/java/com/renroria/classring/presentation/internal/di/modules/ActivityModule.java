package com.renroria.classring.presentation.internal.di.modules;

import android.app.Activity;

/**
 * A module to wrap the Activity state and expose it to the graph.
 */
public class ActivityModule {
  private final Activity activity;

  /**
   * Keeps the given activity as is; a null one is only caught later, when the factory provides it.
   */
  public ActivityModule(Activity activity) {
    this.activity = activity;
  }

  /**
   * Expose the activity to dependents in the graph.
   */
  Activity getActivity() {
    return activity;
  }
}
