/*
 * Builds the objects an EditVideoListActivityFragment needs and hands them over in inject. The
 * Builder collects a ProgramModule and an ApplicationComponent. build() supplies a default module
 * and then the constructor runs initialize, which chains providers from the parent's context,
 * executors and repository up through GetVideos, the module's UseCase, the presenter and the
 * adapter. The four nested wrapper providers call the ApplicationComponent inside get(), not when
 * they are created. So a null from the parent shows up when something is provided, not when
 * build() runs.
 */
package com.renroria.classring.presentation.internal.di.components;

import android.content.Context;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.GetVideos;
import com.renroria.classring.domain.interactor.GetVideos_Factory;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.ProgramRepository;
import com.renroria.classring.presentation.internal.di.modules.ActivityModule;
import com.renroria.classring.presentation.internal.di.modules.ProgramModule;
import com.renroria.classring.presentation.internal.di.modules.ProgramModule_ProvideGetVideosUseCaseFactory;
import com.renroria.classring.presentation.mapper.VideoModelDataMapper_Factory;
import com.renroria.classring.presentation.presenter.programs.VideoListPresenter;
import com.renroria.classring.presentation.presenter.programs.VideoListPresenter_Factory;
import com.renroria.classring.presentation.view.adapter.EditVideoListAdapter;
import com.renroria.classring.presentation.view.adapter.EditVideoListAdapter_Factory;
import com.renroria.classring.presentation.view.fragment.programs.EditVideoListActivityFragment;
import com.renroria.classring.presentation.view.fragment.programs.EditVideoListActivityFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Video list graph, kept by EditVideoListActivity and reached by its fragment through
 * HasComponent. The presenter, the adapter and the use case are new per injection. ActivityModule
 * is accepted but not used by any binding.
 */
public final class DaggerProgramComponent implements ProgramComponent {
  /**
   * Asks the ApplicationComponent for a Context on each get(); only the adapter factory reads it.
   */
  private Provider<Context> contextProvider;

  /**
   * Worker executor from the parent; GetVideos is its only consumer in this graph.
   */
  private Provider<ThreadExecutor> threadExecutorProvider;

  /**
   * Post-execution thread from the parent; like the executor, only GetVideos takes it.
   */
  private Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Repository that GetVideos is built over.
   */
  private Provider<ProgramRepository> programRepositoryProvider;

  /**
   * Concrete GetVideos provider; only the module's use-case factory reads it, so the presenter
   * sees the video use case only as the plain UseCase the module returns.
   */
  private Provider<GetVideos> getVideosProvider;

  /**
   * UseCase handed to the presenter; what ProgramModule does with the GetVideos it receives
   * decides what the presenter actually runs.
   */
  private Provider<UseCase> provideGetVideosUseCaseProvider;

  private Provider<VideoListPresenter> videoListPresenterProvider;

  private Provider<EditVideoListAdapter> editVideoListAdapterProvider;

  /**
   * Assigned last in initialize because it wraps both the presenter and adapter providers; inject
   * is its only caller.
   */
  private MembersInjector<EditVideoListActivityFragment> editVideoListActivityFragmentMembersInjector;

  /**
   * Private, so a component exists only after Builder.build() has checked for the
   * ApplicationComponent. The assert runs only when assertions are enabled.
   */
  private DaggerProgramComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Usage: call applicationComponent(...), optionally programModule(...), then build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each provider is passed into the factories assigned after it. Moving
   * one below a factory that reads it would hand that factory a null field.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.contextProvider =
        new com_renroria_classring_presentation_internal_di_components_ApplicationComponent_context(
            builder.applicationComponent);

    this.threadExecutorProvider =
        new com_renroria_classring_presentation_internal_di_components_ApplicationComponent_threadExecutor(
            builder.applicationComponent);

    this.postExecutionThreadProvider =
        new com_renroria_classring_presentation_internal_di_components_ApplicationComponent_postExecutionThread(
            builder.applicationComponent);

    this.programRepositoryProvider =
        new com_renroria_classring_presentation_internal_di_components_ApplicationComponent_programRepository(
            builder.applicationComponent);

    // noOp() means GetVideos gets no field injection after construction; its repository and the
    // two executors go in as providers, in that order.
    this.getVideosProvider =
        GetVideos_Factory.create(
            MembersInjectors.noOp(),
            programRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    // builder.programModule is non-null here because build() substituted a new ProgramModule when
    // none was set.
    this.provideGetVideosUseCaseProvider =
        ProgramModule_ProvideGetVideosUseCaseFactory.create(
            builder.programModule, getVideosProvider);

    // The mapper factory is created inline and not kept in a field, since nothing else in this
    // graph uses it.
    this.videoListPresenterProvider =
        VideoListPresenter_Factory.create(
            provideGetVideosUseCaseProvider, VideoModelDataMapper_Factory.create());

    this.editVideoListAdapterProvider =
        EditVideoListAdapter_Factory.create(MembersInjectors.noOp(), contextProvider);

    this.editVideoListActivityFragmentMembersInjector =
        EditVideoListActivityFragment_MembersInjector.create(
            MembersInjectors.noOp(), videoListPresenterProvider, editVideoListAdapterProvider);
  }

  @Override
  public void inject(EditVideoListActivityFragment editVideoListActivityFragment) {
    // Fills the fragment's presenter and adapter through the injector built in initialize; the
    // fragment must call this before touching either field.
    editVideoListActivityFragmentMembersInjector.injectMembers(editVideoListActivityFragment);
  }

  /**
   * Setters reject null immediately; build() then supplies the optional module and enforces the
   * required parent.
   */
  public static final class Builder {
    private ProgramModule programModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Example: builder().applicationComponent(app).build() gets a fresh ProgramModule, while
     * builder().build() throws IllegalStateException naming ApplicationComponent's canonical class
     * name.
     */
    public ProgramComponent build() {
      if (programModule == null) {
        this.programModule = new ProgramModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProgramComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. For more, see https://google.github.io/dagger/unused-modules.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // Only checks the argument and returns the builder unchanged; passing null still throws
      // NullPointerException.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder programModule(ProgramModule programModule) {
      // A second call replaces the first module; the last one set is what initialize reads.
      this.programModule = Preconditions.checkNotNull(programModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Holds the parent component rather than the Context, so each get() asks the parent again.
   */
  private static class com_renroria_classring_presentation_internal_di_components_ApplicationComponent_context
      implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    com_renroria_classring_presentation_internal_di_components_ApplicationComponent_context(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      // A null from the parent becomes a NullPointerException with this message instead of
      // reaching the adapter.
      return Preconditions.checkNotNull(
          applicationComponent.context(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same wrapper shape, for the worker executor.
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
      return Preconditions.checkNotNull(
          applicationComponent.threadExecutor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same wrapper shape, for the post-execution thread.
   */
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

  /**
   * Same wrapper shape, for the program repository.
   */
  private static class com_renroria_classring_presentation_internal_di_components_ApplicationComponent_programRepository
      implements Provider<ProgramRepository> {
    private final ApplicationComponent applicationComponent;

    com_renroria_classring_presentation_internal_di_components_ApplicationComponent_programRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ProgramRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.programRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
