/*
 * Wires the class-circle screens from an ApplicationComponent parent and a CircleClassModule. Four
 * parent objects (screen repository, executor, post-execution thread and class-circle repository)
 * are reached through small bridge providers. Use-case factories are built on those bridges, and
 * each use-case provider is passed through a CircleClassModule method to become a UseCase
 * provider. Presenter factories take those UseCase providers, and each target's members injector
 * is the last link in its chain. Construction builds only provider objects, no use case or
 * presenter; inject hands the target to its members injector.
 */
package com.renroria.classring.presentation.internal.di.components;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.classcircle.GetAllPublishClassCircleProgressMobile;
import com.renroria.classring.domain.interactor.classcircle.GetAllPublishClassCircleProgressMobile_Factory;
import com.renroria.classring.domain.interactor.classcircle.GetClassCircleProgramList;
import com.renroria.classring.domain.interactor.classcircle.GetClassCircleProgramList_Factory;
import com.renroria.classring.domain.interactor.classcircle.GetDelClassCircleProgram;
import com.renroria.classring.domain.interactor.classcircle.GetDelClassCircleProgram_Factory;
import com.renroria.classring.domain.interactor.classcircle.GetPublishClassCircleProgressMobile;
import com.renroria.classring.domain.interactor.classcircle.GetPublishClassCircleProgressMobile_Factory;
import com.renroria.classring.domain.interactor.classcircle.GetSendPublishClassCircleMobile;
import com.renroria.classring.domain.interactor.classcircle.GetSendPublishClassCircleMobile_Factory;
import com.renroria.classring.domain.interactor.classcircle.GetUploadClassCircleMaterial;
import com.renroria.classring.domain.interactor.classcircle.GetUploadClassCircleMaterial_Factory;
import com.renroria.classring.domain.interactor.classcircle.GetUploadClassCircleText;
import com.renroria.classring.domain.interactor.classcircle.GetUploadClassCircleText_Factory;
import com.renroria.classring.domain.interactor.classcircle.GetdelPublishClassCircleMobile;
import com.renroria.classring.domain.interactor.classcircle.GetdelPublishClassCircleMobile_Factory;
import com.renroria.classring.domain.interactor.classcircle.GetrePublishPublishClassCircleMobile;
import com.renroria.classring.domain.interactor.classcircle.GetrePublishPublishClassCircleMobile_Factory;
import com.renroria.classring.domain.interactor.screens.GetScreenList;
import com.renroria.classring.domain.interactor.screens.GetScreenList_Factory;
import com.renroria.classring.domain.repository.repository.CircleClassRepository;
import com.renroria.classring.domain.repository.repository.ScreenRepository;
import com.renroria.classring.presentation.internal.di.modules.ActivityModule;
import com.renroria.classring.presentation.internal.di.modules.CircleClassModule;
import com.renroria.classring.presentation.internal.di.modules.CircleClassModule_ProvideGetAllPublishClassCircleProgressMobileUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.CircleClassModule_ProvideGetClassCircleProgramListUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.CircleClassModule_ProvideGetDelClassCircleProgramUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.CircleClassModule_ProvideGetPublishClassCircleProgressMobileUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.CircleClassModule_ProvideGetScreenListUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.CircleClassModule_ProvideGetSendPublishClassCircleMobileUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.CircleClassModule_ProvideGetUploadClassCircleMaterialUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.CircleClassModule_ProvideGetUploadClassCircleTextUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.CircleClassModule_ProvideGetdelPublishClassCircleMobileUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.CircleClassModule_ProvideGetrePublishPublishClassCircleMobileUseCaseFactory;
import com.renroria.classring.presentation.mapper.UserDataMapper_Factory;
import com.renroria.classring.presentation.mapper.mapper.ClassCircleDataMapper_Factory;
import com.renroria.classring.presentation.presenter.circleclass.CircleClassPresenter;
import com.renroria.classring.presentation.presenter.circleclass.CircleClassPresenter_Factory;
import com.renroria.classring.presentation.presenter.circleclass.EditorCircleclassPresenter;
import com.renroria.classring.presentation.presenter.circleclass.EditorCircleclassPresenter_Factory;
import com.renroria.classring.presentation.presenter.me.SendStatusPresenter2;
import com.renroria.classring.presentation.presenter.me.SendStatusPresenter2_Factory;
import com.renroria.classring.presentation.view.activity.circleofclass.EditorCircleClassActivity;
import com.renroria.classring.presentation.view.activity.circleofclass.EditorCircleClassActivity_MembersInjector;
import com.renroria.classring.presentation.view.activity.me.SendStatusActivity2;
import com.renroria.classring.presentation.view.activity.me.SendStatusActivity2_MembersInjector;
import com.renroria.classring.presentation.view.fragment.circleclass.CircleClassFragment;
import com.renroria.classring.presentation.view.fragment.circleclass.CircleClassFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Class-circle graph: composing a post, its publish progress and the class-circle tab. Every
 * presenter and use case is new per injection. ActivityModule is accepted but not used by any
 * binding.
 */
public final class DaggerCircleClassComponent implements CircleClassComponent {
  /**
   * Bridge to the parent's ScreenRepository. Only GetScreenList reads it, and GetScreenList feeds
   * the editor presenter.
   */
  private Provider<ScreenRepository> screenRepositoryProvider;

  /**
   * Bridge to the parent's ThreadExecutor; every use-case factory in this component takes it.
   */
  private Provider<ThreadExecutor> threadExecutorProvider;

  /**
   * Bridge to the parent's PostExecutionThread; every use-case factory takes it as well.
   */
  private Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Bridge to the parent's CircleClassRepository; every use case here except GetScreenList takes
   * it.
   */
  private Provider<CircleClassRepository> circleClassRepositoryProvider;

  /**
   * Each use case has two fields: the concrete provider, and a CircleClassModule provider typed as
   * plain UseCase. Presenters see only the UseCase form, so the concrete type is lost past this
   * point.
   */
  private Provider<GetScreenList> getScreenListProvider;

  private Provider<UseCase> provideGetScreenListUseCaseProvider;

  private Provider<GetUploadClassCircleText> getUploadClassCircleTextProvider;

  private Provider<UseCase> provideGetUploadClassCircleTextUseCaseProvider;

  private Provider<GetUploadClassCircleMaterial> getUploadClassCircleMaterialProvider;

  private Provider<UseCase> provideGetUploadClassCircleMaterialUseCaseProvider;

  private Provider<GetSendPublishClassCircleMobile> getSendPublishClassCircleMobileProvider;

  private Provider<UseCase> provideGetSendPublishClassCircleMobileUseCaseProvider;

  /**
   * Presenter for the post editor. It is fed the screen list, upload text, upload material and
   * send publish UseCase providers, plus a ClassCircleDataMapper factory.
   */
  private Provider<EditorCircleclassPresenter> editorCircleclassPresenterProvider;

  /**
   * Sets EditorCircleClassActivity's injected members. It is built last in its branch because it
   * needs the presenter provider.
   */
  private MembersInjector<EditorCircleClassActivity> editorCircleClassActivityMembersInjector;

  private Provider<GetAllPublishClassCircleProgressMobile> getAllPublishClassCircleProgressMobileProvider;

  private Provider<UseCase> provideGetAllPublishClassCircleProgressMobileUseCaseProvider;

  private Provider<GetPublishClassCircleProgressMobile> getPublishClassCircleProgressMobileProvider;

  private Provider<UseCase> provideGetPublishClassCircleProgressMobileUseCaseProvider;

  private Provider<GetdelPublishClassCircleMobile> getdelPublishClassCircleMobileProvider;

  private Provider<UseCase> provideGetdelPublishClassCircleMobileUseCaseProvider;

  private Provider<GetrePublishPublishClassCircleMobile> getrePublishPublishClassCircleMobileProvider;

  private Provider<UseCase> provideGetrePublishPublishClassCircleMobileUseCaseProvider;

  /**
   * Presenter for the publish-progress screen. It is fed the GetAllPublish, GetPublish, Getdel and
   * GetrePublish UseCase providers, plus a UserDataMapper factory.
   */
  private Provider<SendStatusPresenter2> sendStatusPresenter2Provider;

  /**
   * Sets SendStatusActivity2's injected members from sendStatusPresenter2Provider.
   */
  private MembersInjector<SendStatusActivity2> sendStatusActivity2MembersInjector;

  private Provider<GetClassCircleProgramList> getClassCircleProgramListProvider;

  private Provider<UseCase> provideGetClassCircleProgramListUseCaseProvider;

  private Provider<GetDelClassCircleProgram> getDelClassCircleProgramProvider;

  private Provider<UseCase> provideGetDelClassCircleProgramUseCaseProvider;

  /**
   * Presenter for the class-circle fragment. It is fed the GetClassCircleProgramList and
   * GetDelClassCircleProgram UseCase providers and a ClassCircleDataMapper factory.
   */
  private Provider<CircleClassPresenter> circleClassPresenterProvider;

  /**
   * Sets CircleClassFragment's injected members from circleClassPresenterProvider.
   */
  private MembersInjector<CircleClassFragment> circleClassFragmentMembersInjector;

  /**
   * Private, so only Builder.build constructs it, after making sure a parent component is present.
   */
  private DaggerCircleClassComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters: bridges first, then each use case and its module wrapper,
   * then the presenter that takes them, then its members injector. Every field is set before it is
   * read, and moving a line above its source would pass null into a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each bridge keeps the parent and calls its accessor on every get, so this component holds no
    // copies of the shared objects.
    this.screenRepositoryProvider =
        new com_renroria_classring_presentation_internal_di_components_ApplicationComponent_screenRepository(
            builder.applicationComponent);

    this.threadExecutorProvider =
        new com_renroria_classring_presentation_internal_di_components_ApplicationComponent_threadExecutor(
            builder.applicationComponent);

    this.postExecutionThreadProvider =
        new com_renroria_classring_presentation_internal_di_components_ApplicationComponent_postExecutionThread(
            builder.applicationComponent);

    this.circleClassRepositoryProvider =
        new com_renroria_classring_presentation_internal_di_components_ApplicationComponent_circleClassRepository(
            builder.applicationComponent);

    // GetScreenList_Factory takes the repository before the executor and thread, while the
    // class-circle use-case factories below take the repository last. The positions follow each
    // factory's own create signature.
    this.getScreenListProvider =
        GetScreenList_Factory.create(
            MembersInjectors.noOp(),
            screenRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    // The module turns the concrete GetScreenList provider into a Provider of UseCase, using the
    // module instance that was set on the builder or defaulted by it.
    this.provideGetScreenListUseCaseProvider =
        CircleClassModule_ProvideGetScreenListUseCaseFactory.create(
            builder.circleClassModule, getScreenListProvider);

    this.getUploadClassCircleTextProvider =
        GetUploadClassCircleText_Factory.create(
            MembersInjectors.noOp(),
            threadExecutorProvider,
            postExecutionThreadProvider,
            circleClassRepositoryProvider);

    this.provideGetUploadClassCircleTextUseCaseProvider =
        CircleClassModule_ProvideGetUploadClassCircleTextUseCaseFactory.create(
            builder.circleClassModule, getUploadClassCircleTextProvider);

    this.getUploadClassCircleMaterialProvider =
        GetUploadClassCircleMaterial_Factory.create(
            MembersInjectors.noOp(),
            threadExecutorProvider,
            postExecutionThreadProvider,
            circleClassRepositoryProvider);

    this.provideGetUploadClassCircleMaterialUseCaseProvider =
        CircleClassModule_ProvideGetUploadClassCircleMaterialUseCaseFactory.create(
            builder.circleClassModule, getUploadClassCircleMaterialProvider);

    this.getSendPublishClassCircleMobileProvider =
        GetSendPublishClassCircleMobile_Factory.create(
            MembersInjectors.noOp(),
            threadExecutorProvider,
            postExecutionThreadProvider,
            circleClassRepositoryProvider);

    this.provideGetSendPublishClassCircleMobileUseCaseProvider =
        CircleClassModule_ProvideGetSendPublishClassCircleMobileUseCaseFactory.create(
            builder.circleClassModule, getSendPublishClassCircleMobileProvider);

    // All four use-case arguments have the same type, Provider of UseCase, so type checking cannot
    // catch a swapped pair. Their order must match the presenter factory's parameter order
    // exactly.
    this.editorCircleclassPresenterProvider =
        EditorCircleclassPresenter_Factory.create(
            provideGetScreenListUseCaseProvider,
            provideGetUploadClassCircleTextUseCaseProvider,
            provideGetUploadClassCircleMaterialUseCaseProvider,
            provideGetSendPublishClassCircleMobileUseCaseProvider,
            ClassCircleDataMapper_Factory.create());

    // The noOp injector adds no injection of its own; the presenter comes from
    // editorCircleclassPresenterProvider.
    this.editorCircleClassActivityMembersInjector =
        EditorCircleClassActivity_MembersInjector.create(
            MembersInjectors.noOp(), editorCircleclassPresenterProvider);

    // The progress-screen branch starts here. Its use cases draw the executor, thread and
    // repository from the same bridges as the editor's use cases.
    this.getAllPublishClassCircleProgressMobileProvider =
        GetAllPublishClassCircleProgressMobile_Factory.create(
            MembersInjectors.noOp(),
            threadExecutorProvider,
            postExecutionThreadProvider,
            circleClassRepositoryProvider);

    this.provideGetAllPublishClassCircleProgressMobileUseCaseProvider =
        CircleClassModule_ProvideGetAllPublishClassCircleProgressMobileUseCaseFactory.create(
            builder.circleClassModule, getAllPublishClassCircleProgressMobileProvider);

    this.getPublishClassCircleProgressMobileProvider =
        GetPublishClassCircleProgressMobile_Factory.create(
            MembersInjectors.noOp(),
            threadExecutorProvider,
            postExecutionThreadProvider,
            circleClassRepositoryProvider);

    this.provideGetPublishClassCircleProgressMobileUseCaseProvider =
        CircleClassModule_ProvideGetPublishClassCircleProgressMobileUseCaseFactory.create(
            builder.circleClassModule, getPublishClassCircleProgressMobileProvider);

    this.getdelPublishClassCircleMobileProvider =
        GetdelPublishClassCircleMobile_Factory.create(
            MembersInjectors.noOp(),
            threadExecutorProvider,
            postExecutionThreadProvider,
            circleClassRepositoryProvider);

    this.provideGetdelPublishClassCircleMobileUseCaseProvider =
        CircleClassModule_ProvideGetdelPublishClassCircleMobileUseCaseFactory.create(
            builder.circleClassModule, getdelPublishClassCircleMobileProvider);

    this.getrePublishPublishClassCircleMobileProvider =
        GetrePublishPublishClassCircleMobile_Factory.create(
            MembersInjectors.noOp(),
            threadExecutorProvider,
            postExecutionThreadProvider,
            circleClassRepositoryProvider);

    this.provideGetrePublishPublishClassCircleMobileUseCaseProvider =
        CircleClassModule_ProvideGetrePublishPublishClassCircleMobileUseCaseFactory.create(
            builder.circleClassModule, getrePublishPublishClassCircleMobileProvider);

    // The same positional hazard as the editor presenter applies: four UseCase providers in a row,
    // which only the order tells apart.
    this.sendStatusPresenter2Provider =
        SendStatusPresenter2_Factory.create(
            provideGetAllPublishClassCircleProgressMobileUseCaseProvider,
            provideGetPublishClassCircleProgressMobileUseCaseProvider,
            provideGetdelPublishClassCircleMobileUseCaseProvider,
            provideGetrePublishPublishClassCircleMobileUseCaseProvider,
            UserDataMapper_Factory.create());

    this.sendStatusActivity2MembersInjector =
        SendStatusActivity2_MembersInjector.create(
            MembersInjectors.noOp(), sendStatusPresenter2Provider);

    // The fragment's branch needs only the class-circle repository among the repositories; it does
    // not touch the screen repository bridge.
    this.getClassCircleProgramListProvider =
        GetClassCircleProgramList_Factory.create(
            MembersInjectors.noOp(),
            threadExecutorProvider,
            postExecutionThreadProvider,
            circleClassRepositoryProvider);

    this.provideGetClassCircleProgramListUseCaseProvider =
        CircleClassModule_ProvideGetClassCircleProgramListUseCaseFactory.create(
            builder.circleClassModule, getClassCircleProgramListProvider);

    this.getDelClassCircleProgramProvider =
        GetDelClassCircleProgram_Factory.create(
            MembersInjectors.noOp(),
            threadExecutorProvider,
            postExecutionThreadProvider,
            circleClassRepositoryProvider);

    this.provideGetDelClassCircleProgramUseCaseProvider =
        CircleClassModule_ProvideGetDelClassCircleProgramUseCaseFactory.create(
            builder.circleClassModule, getDelClassCircleProgramProvider);

    // Takes two UseCase providers and a mapper. The first must be the program-list one and the
    // second the delete one, because their types cannot tell them apart.
    this.circleClassPresenterProvider =
        CircleClassPresenter_Factory.create(
            provideGetClassCircleProgramListUseCaseProvider,
            provideGetDelClassCircleProgramUseCaseProvider,
            ClassCircleDataMapper_Factory.create());

    this.circleClassFragmentMembersInjector =
        CircleClassFragment_MembersInjector.create(
            MembersInjectors.noOp(), circleClassPresenterProvider);
  }

  /**
   * Fills the editor's injected members through its members injector. The parent must be usable by
   * then, since the use cases reach it through the bridges.
   */
  @Override
  public void inject(EditorCircleClassActivity editorCircleClassActivity) {
    editorCircleClassActivityMembersInjector.injectMembers(editorCircleClassActivity);
  }

  /**
   * Fills SendStatusActivity2's members the same way, through its own members injector.
   */
  @Override
  public void inject(SendStatusActivity2 sendStatusActivity2) {
    sendStatusActivity2MembersInjector.injectMembers(sendStatusActivity2);
  }

  /**
   * Fills the fragment's members the same way, through circleClassFragmentMembersInjector.
   */
  @Override
  public void inject(CircleClassFragment circleClassFragment) {
    circleClassFragmentMembersInjector.injectMembers(circleClassFragment);
  }

  /**
   * Collects the parent component and the optional modules. build can be called repeatedly, and
   * each call wires a separate component over the same parent.
   */
  public static final class Builder {
    private CircleClassModule circleClassModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public CircleClassComponent build() {
      // CircleClassModule has a no-argument default, so leaving it unset is allowed. The parent
      // component has no default, and its absence throws IllegalStateException.
      if (circleClassModule == null) {
        this.circleClassModule = new CircleClassModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCircleClassComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. For more, see https://google.github.io/dagger/unused-modules.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // The module is discarded, yet a null argument still throws NullPointerException through
      // checkNotNull.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder circleClassModule(CircleClassModule circleClassModule) {
      // Replaces the default module; null is refused with NullPointerException.
      this.circleClassModule = Preconditions.checkNotNull(circleClassModule);
      return this;
    }

    /**
     * The parent is only stored here, not queried. Its accessors are first called when a bridge's
     * get runs.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Bridge from the parent's screenRepository accessor to a Provider. It keeps no cache, so each
   * get returns whatever the parent returns at that moment.
   */
  private static class com_renroria_classring_presentation_internal_di_components_ApplicationComponent_screenRepository
      implements Provider<ScreenRepository> {
    private final ApplicationComponent applicationComponent;

    com_renroria_classring_presentation_internal_di_components_ApplicationComponent_screenRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ScreenRepository get() {
      // A null from the parent becomes a NullPointerException with this message, rather than a
      // null passed into a use case.
      return Preconditions.checkNotNull(
          applicationComponent.screenRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same bridge shape for threadExecutor; the use cases of all three target classes take their
   * executor through it.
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
   * The same bridge shape for postExecutionThread, shared by every use case in this component.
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
   * The same bridge shape for circleClassRepository, used by every use case here except
   * GetScreenList.
   */
  private static class com_renroria_classring_presentation_internal_di_components_ApplicationComponent_circleClassRepository
      implements Provider<CircleClassRepository> {
    private final ApplicationComponent applicationComponent;

    com_renroria_classring_presentation_internal_di_components_ApplicationComponent_circleClassRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CircleClassRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.circleClassRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
