/*
 * Supplies EditTemplateHelper for injection through a single enum constant that builds a new
 * helper on every get call.
 */
package com.renroria.classring.presentation.view.helper;

import dagger.internal.Factory;

public enum EditTemplateHelper_Factory implements Factory<EditTemplateHelper> {
  INSTANCE;

  public static Factory<EditTemplateHelper> create() {
    return INSTANCE;
  }

  @Override
  public EditTemplateHelper get() {
    return new EditTemplateHelper();
  }
}
