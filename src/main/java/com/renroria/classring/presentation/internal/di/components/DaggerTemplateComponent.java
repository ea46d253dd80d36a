/*
 * Wires the template store screen by building a provider chain. The ApplicationComponent's
 * repository and executors become a GetModels use case, which TemplateModule exposes as a UseCase.
 * That use case and a program-model mapper feed TemplateStorePresenter, and the chain ends in a
 * members injector for ProgramFragment. Builder collects the module and the parent component,
 * build checks them, and the private constructor runs initialize exactly once. After that the
 * component holds only providers and the parent reference, so all object creation happens during
 * inject.
 */
package com.renroria.classring.presentation.internal.di.components;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.programs.GetModels;
import com.renroria.classring.domain.interactor.programs.GetModels_Factory;
import com.renroria.classring.domain.repository.repository.TemplateRepository;
import com.renroria.classring.presentation.internal.di.modules.ActivityModule;
import com.renroria.classring.presentation.internal.di.modules.TemplateModule;
import com.renroria.classring.presentation.internal.di.modules.TemplateModule_ProvideGetModelsUseCaseFactory;
import com.renroria.classring.presentation.mapper.mapper.ProgramModelDataMapper_Factory;
import com.renroria.classring.presentation.presenter.programs.TemplateStorePresenter;
import com.renroria.classring.presentation.presenter.programs.TemplateStorePresenter_Factory;
import com.renroria.classring.presentation.view.fragment.programs.ProgramFragment;
import com.renroria.classring.presentation.view.fragment.programs.ProgramFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Template graph, kept by the activities that host the template store (ProgramFragment) and
 * handed out through HasComponent. The presenter and its use case are new per injection.
 * ActivityModule is accepted but not used.
 */
public final class DaggerTemplateComponent implements TemplateComponent {
  /**
   * Reads through to ApplicationComponent.threadExecutor() on each get; this graph stores no
   * executor of its own.
   */
  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<TemplateRepository> templateRepositoryProvider;

  private Provider<GetModels> getModelsProvider;

  /**
   * Declared as the general UseCase type: the presenter depends on the binding TemplateModule
   * makes from getModelsProvider, not on GetModels directly.
   */
  private Provider<UseCase> provideGetModelsUseCaseProvider;

  private Provider<TemplateStorePresenter> templateStorePresenterProvider;

  private MembersInjector<ProgramFragment> programFragmentMembersInjector;

  /**
   * Reached only through Builder.build, which has already required an ApplicationComponent; the
   * assert runs only when assertions are enabled.
   */
  private DaggerTemplateComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each create call keeps the provider object it is passed, so assignments must stay in
    // dependency order: a field read before it is set is still null and would be stored as null.
    this.threadExecutorProvider =
        new com_renroria_classring_presentation_internal_di_components_ApplicationComponent_threadExecutor(
            builder.applicationComponent);

    this.postExecutionThreadProvider =
        new com_renroria_classring_presentation_internal_di_components_ApplicationComponent_postExecutionThread(
            builder.applicationComponent);

    this.templateRepositoryProvider =
        new com_renroria_classring_presentation_internal_di_components_ApplicationComponent_templateRepository(
            builder.applicationComponent);

    // The first argument is a no-op members injector, so nothing is field-injected into each
    // GetModels; the other three are its inputs, in repository, thread executor, post-execution
    // thread order.
    this.getModelsProvider =
        GetModels_Factory.create(
            MembersInjectors.noOp(),
            templateRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.provideGetModelsUseCaseProvider =
        TemplateModule_ProvideGetModelsUseCaseFactory.create(
            builder.templateModule, getModelsProvider);

    // The mapper factory needs no inputs, so a fresh factory is made inline and is not kept in a
    // field.
    this.templateStorePresenterProvider =
        TemplateStorePresenter_Factory.create(
            provideGetModelsUseCaseProvider, ProgramModelDataMapper_Factory.create());

    this.programFragmentMembersInjector =
        ProgramFragment_MembersInjector.create(
            MembersInjectors.noOp(), templateStorePresenterProvider);
  }

  @Override
  public void inject(ProgramFragment programFragment) {
    // Must run before the fragment uses its presenter; this is the only path on which the parent
    // component gets queried, so a null from the parent surfaces here.
    programFragmentMembersInjector.injectMembers(programFragment);
  }

  public static final class Builder {
    private TemplateModule templateModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Example: builder().applicationComponent(app).build() gets a default TemplateModule, while
     * builder().build() throws IllegalStateException naming the ApplicationComponent class;
     * calling a setter again simply replaces the earlier value.
     */
    public TemplateComponent build() {
      if (templateModule == null) {
        this.templateModule = new TemplateModule();
      }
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
      // Null is still rejected with a NullPointerException before the argument is dropped.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder templateModule(TemplateModule templateModule) {
      this.templateModule = Preconditions.checkNotNull(templateModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Only a reference is kept; the parent is not queried until the first inject.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
  /**
   * Adapts one parent component method to a Provider so the factories above can consume it; the
   * parent reference is fixed at construction.
   */
  private static class com_renroria_classring_presentation_internal_di_components_ApplicationComponent_threadExecutor
      implements Provider<ThreadExecutor> {
    private final ApplicationComponent applicationComponent;

    com_renroria_classring_presentation_internal_di_components_ApplicationComponent_threadExecutor(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ThreadExecutor get() {
      // A null from the parent becomes a NullPointerException with this message when get runs,
      // that is during inject, not at build time.
      return Preconditions.checkNotNull(
          applicationComponent.threadExecutor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_renroria_classring_presentation_internal_di_components_ApplicationComponent_postExecutionThread
      implements Provider<PostExecutionThread> {
    private final ApplicationComponent applicationComponent;

    com_renroria_classring_presentation_internal_di_components_ApplicationComponent_postExecutionThread(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PostExecutionThread get() {
      return Preconditions.checkNotNull(
          applicationComponent.postExecutionThread(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_renroria_classring_presentation_internal_di_components_ApplicationComponent_templateRepository
      implements Provider<TemplateRepository> {
    private final ApplicationComponent applicationComponent;

    com_renroria_classring_presentation_internal_di_components_ApplicationComponent_templateRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TemplateRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.templateRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
