package com.renroria.classring.presentation.internal.di.components;

import com.renroria.classring.presentation.internal.di.modules.ActivityModule;

import dagger.internal.Preconditions;

/**
 * Template graph, kept by the activities that host the template list and handed out through
 * HasComponent. It has no bindings yet. ActivityModule is accepted but not used.
 */
public final class DaggerTemplateComponent implements TemplateComponent {
  private DaggerTemplateComponent(Builder builder) {
    assert builder != null;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public TemplateComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTemplateComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. For more, see https://google.github.io/dagger/unused-modules.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
