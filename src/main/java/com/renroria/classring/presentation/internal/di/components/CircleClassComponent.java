/*
 * Declares the three classes this graph can fill. Each inject overload sets the injected members
 * of the one activity or fragment object passed to it.
 */
package com.renroria.classring.presentation.internal.di.components;

import com.renroria.classring.presentation.view.activity.circleofclass.EditorCircleClassActivity;
import com.renroria.classring.presentation.view.activity.me.SendStatusActivity2;
import com.renroria.classring.presentation.view.fragment.circleclass.CircleClassFragment;

/**
 * A component for the class circle (dependency: ApplicationComponent; modules: ActivityModule,
 * CircleClassModule).
 */
public interface CircleClassComponent {
  void inject(EditorCircleClassActivity editorCircleClassActivity);

  void inject(SendStatusActivity2 sendStatusActivity2);

  void inject(CircleClassFragment circleClassFragment);
}
