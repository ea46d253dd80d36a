/*
 * Builds the presenters for the screen activities and the screen fragment and hands them over in
 * seven inject overloads. initialize builds one chain per use case. Parent wrappers for
 * ScreenRepository, UserRepository and the two executors feed concrete use-case factories;
 * ScreenModule turns each result into a UseCase provider; presenter factories combine those, and
 * members injectors hand the presenters to each view. Several providers are shared:
 * SendMessagePresenter serves MainActivity and AddNewsActivity, ScreenSettingPresenter serves
 * ScreenSettingActivity and ScreenNameModifyActivity, and the screen-list UseCase feeds three
 * presenters. As with the builder's usual contract, ScreenModule gets a default and
 * ApplicationComponent is required.
 */
package com.renroria.classring.presentation.internal.di.components;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.GetUpDataScreenVersion;
import com.renroria.classring.domain.interactor.GetUpDataScreenVersion_Factory;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.programs.GetCurrentProgram;
import com.renroria.classring.domain.interactor.programs.GetCurrentProgram_Factory;
import com.renroria.classring.domain.interactor.programs.GetSendMessage;
import com.renroria.classring.domain.interactor.programs.GetSendMessage_Factory;
import com.renroria.classring.domain.interactor.screens.GetAddScreen;
import com.renroria.classring.domain.interactor.screens.GetAddScreen_Factory;
import com.renroria.classring.domain.interactor.screens.GetScreenClean;
import com.renroria.classring.domain.interactor.screens.GetScreenClean_Factory;
import com.renroria.classring.domain.interactor.screens.GetScreenDelete;
import com.renroria.classring.domain.interactor.screens.GetScreenDelete_Factory;
import com.renroria.classring.domain.interactor.screens.GetScreenList;
import com.renroria.classring.domain.interactor.screens.GetScreenList_Factory;
import com.renroria.classring.domain.interactor.screens.GetScreenMsg;
import com.renroria.classring.domain.interactor.screens.GetScreenMsg_Factory;
import com.renroria.classring.domain.interactor.screens.GetScreenRestart;
import com.renroria.classring.domain.interactor.screens.GetScreenRestart_Factory;
import com.renroria.classring.domain.interactor.screens.GetScreenShoutDown;
import com.renroria.classring.domain.interactor.screens.GetScreenShoutDown_Factory;
import com.renroria.classring.domain.interactor.screens.GetScreenVersion;
import com.renroria.classring.domain.interactor.screens.GetScreenVersion_Factory;
import com.renroria.classring.domain.interactor.screens.GetSetScreenName;
import com.renroria.classring.domain.interactor.screens.GetSetScreenName_Factory;
import com.renroria.classring.domain.interactor.screens.GetSetScreenRet;
import com.renroria.classring.domain.interactor.screens.GetSetScreenRet_Factory;
import com.renroria.classring.domain.interactor.screens.GetSetScreenState;
import com.renroria.classring.domain.interactor.screens.GetSetScreenState_Factory;
import com.renroria.classring.domain.interactor.screens.GetSetScreenWorkTime;
import com.renroria.classring.domain.interactor.screens.GetSetScreenWorkTime_Factory;
import com.renroria.classring.domain.repository.repository.ScreenRepository;
import com.renroria.classring.domain.repository.repository.UserRepository;
import com.renroria.classring.presentation.internal.di.modules.ActivityModule;
import com.renroria.classring.presentation.internal.di.modules.ScreenModule;
import com.renroria.classring.presentation.internal.di.modules.ScreenModule_ProvideCleanScreenUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.ScreenModule_ProvideCurrentProgramUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.ScreenModule_ProvideDeleteScreenUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.ScreenModule_ProvideGetAddScreenUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.ScreenModule_ProvideGetScreenListUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.ScreenModule_ProvideGetScreenStateUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.ScreenModule_ProvideNewVersionUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.ScreenModule_ProvideRestartScreenUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.ScreenModule_ProvideScreenNameUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.ScreenModule_ProvideScreenRetUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.ScreenModule_ProvideScreenSettingUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.ScreenModule_ProvideScreenVersionUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.ScreenModule_ProvideSendMessageUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.ScreenModule_ProvideSetScreenStateUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.ScreenModule_ProvideSetScreenWorkTimeUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.ScreenModule_ProvideShutDownScreenUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.ScreenModule_ProvideUpDataScreenVersionUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.ScreenModule_ProvideUserMsgUseCaseFactory;
import com.renroria.classring.presentation.mapper.mapper.ScreenModelDataMapper_Factory;
import com.renroria.classring.presentation.presenter.programs.SendMessagePresenter;
import com.renroria.classring.presentation.presenter.programs.SendNewsPresenter;
import com.renroria.classring.presentation.presenter.programs.SendNewsPresenter_Factory;
import com.renroria.classring.presentation.presenter.programs.SendMessagePresenter_Factory;
import com.renroria.classring.presentation.presenter.screens.AddNewScreenPresenter;
import com.renroria.classring.presentation.presenter.screens.AddNewScreenPresenter_Factory;
import com.renroria.classring.presentation.presenter.screens.ScreenListPresenter;
import com.renroria.classring.presentation.presenter.screens.ScreenListPresenter_Factory;
import com.renroria.classring.presentation.presenter.screens.ScreenSettingPresenter;
import com.renroria.classring.presentation.presenter.screens.ScreenSettingPresenter_Factory;
import com.renroria.classring.presentation.view.activity.MainActivity;
import com.renroria.classring.presentation.view.activity.programs.NewScreenSelectedActivity;
import com.renroria.classring.presentation.view.activity.programs.NewScreenSelectedActivity_MembersInjector;
import com.renroria.classring.presentation.view.activity.MainActivity_MembersInjector;
import com.renroria.classring.presentation.view.activity.screens.ActivityScreenName;
import com.renroria.classring.presentation.view.activity.screens.ActivityScreenName_MembersInjector;
import com.renroria.classring.presentation.view.activity.screens.AddNewsActivity;
import com.renroria.classring.presentation.view.activity.screens.AddNewsActivity_MembersInjector;
import com.renroria.classring.presentation.view.activity.screens.ScreenNameModifyActivity;
import com.renroria.classring.presentation.view.activity.screens.ScreenNameModifyActivity_MembersInjector;
import com.renroria.classring.presentation.view.activity.screens.ScreenSettingActivity;
import com.renroria.classring.presentation.view.activity.screens.ScreenSettingActivity_MembersInjector;
import com.renroria.classring.presentation.view.fragment.screens.ScreenFragment;
import com.renroria.classring.presentation.view.fragment.screens.ScreenFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Screen graph: the main page (notices), a screen's settings, naming a new screen and the screen
 * list. Every presenter and use case is new per injection. ActivityModule is accepted but not used
 * by any binding.
 */
public final class DaggerScreenComponent implements ScreenComponent {
  /**
   * Feeds every concrete screen use case, plus the module's screen-state factory, which takes the
   * repository directly.
   */
  private Provider<ScreenRepository> screenRepositoryProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Read only by the module's user-message and new-version factories, which take the repository
   * and executors directly instead of a concrete use-case provider.
   */
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<GetSendMessage> getSendMessageProvider;

  /**
   * UseCase the module derives from GetSendMessage; SendMessagePresenter takes only this, with no
   * mapper.
   */
  private Provider<UseCase> provideSendMessageUseCaseProvider;

  /**
   * One presenter provider behind two injectors, so MainActivity and AddNewsActivity are wired
   * identically.
   */
  private Provider<SendMessagePresenter> sendMessagePresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<AddNewsActivity> addNewsActivityMembersInjector;

  /**
   * From here to provideDeleteScreenUseCaseProvider, each pair is the same pattern: a concrete use
   * case over ScreenRepository and the UseCase ScreenModule derives from it. Every pair ends up in
   * ScreenSettingPresenter.
   */
  private Provider<GetSetScreenName> getSetScreenNameProvider;

  private Provider<UseCase> provideScreenNameUseCaseProvider;

  private Provider<GetSetScreenRet> getSetScreenRetProvider;

  private Provider<UseCase> provideScreenRetUseCaseProvider;

  private Provider<GetSetScreenWorkTime> getSetScreenWorkTimeProvider;

  private Provider<UseCase> provideSetScreenWorkTimeUseCaseProvider;

  private Provider<GetSetScreenState> getSetScreenStateProvider;

  private Provider<UseCase> provideSetScreenStateUseCaseProvider;

  private Provider<GetScreenVersion> getScreenVersionProvider;

  private Provider<UseCase> provideScreenVersionUseCaseProvider;

  private Provider<GetUpDataScreenVersion> getUpDataScreenVersionProvider;

  private Provider<UseCase> provideUpDataScreenVersionUseCaseProvider;

  private Provider<GetScreenClean> getScreenCleanProvider;

  private Provider<UseCase> provideCleanScreenUseCaseProvider;

  private Provider<GetScreenShoutDown> getScreenShoutDownProvider;

  private Provider<UseCase> provideShutDownScreenUseCaseProvider;

  private Provider<GetScreenRestart> getScreenRestartProvider;

  private Provider<UseCase> provideRestartScreenUseCaseProvider;

  private Provider<GetScreenDelete> getScreenDeleteProvider;

  private Provider<UseCase> provideDeleteScreenUseCaseProvider;

  /**
   * Concrete screen-message use case; the module exposes it through
   * provideScreenSettingUseCaseProvider rather than under a field of its own name.
   */
  private Provider<GetScreenMsg> getScreenMsgProvider;

  /**
   * Named for settings but derived from GetScreenMsg. It is passed to both ScreenSettingPresenter
   * and AddNewScreenPresenter.
   */
  private Provider<UseCase> provideScreenSettingUseCaseProvider;

  /**
   * Shared by the ScreenSettingActivity and ScreenNameModifyActivity injectors.
   */
  private Provider<ScreenSettingPresenter> screenSettingPresenterProvider;

  private MembersInjector<ScreenSettingActivity> screenSettingActivityMembersInjector;

  private MembersInjector<ScreenNameModifyActivity> screenNameModifyActivityMembersInjector;

  private Provider<GetScreenList> getScreenListProvider;

  /**
   * Screen-list UseCase read by three presenter factories: AddNewScreenPresenter,
   * ScreenListPresenter and SendNewsPresenter.
   */
  private Provider<UseCase> provideGetScreenListUseCaseProvider;

  private Provider<GetAddScreen> getAddScreenProvider;

  private Provider<UseCase> provideGetAddScreenUseCaseProvider;

  /**
   * Module-built from UserRepository and the executors, with no concrete use-case field behind it.
   */
  private Provider<UseCase> provideUserMsgUseCaseProvider;

  /**
   * Built the same way as the user-message UseCase, from UserRepository and the executors.
   */
  private Provider<UseCase> provideNewVersionUseCaseProvider;

  private Provider<AddNewScreenPresenter> addNewScreenPresenterProvider;

  private MembersInjector<ActivityScreenName> activityScreenNameMembersInjector;

  private Provider<GetCurrentProgram> getCurrentProgramProvider;

  private Provider<UseCase> provideCurrentProgramUseCaseProvider;

  /**
   * Module-built straight from ScreenRepository and the executors, unlike the screen use cases
   * that go through a concrete factory first.
   */
  private Provider<UseCase> provideGetScreenStateUseCaseProvider;

  private Provider<ScreenListPresenter> screenListPresenterProvider;

  private MembersInjector<ScreenFragment> screenFragmentMembersInjector;

  /**
   * Takes only the screen-list UseCase and a mapper; its only consumer is
   * NewScreenSelectedActivity.
   */
  private Provider<SendNewsPresenter> sendNewsPresenterProvider;

  private MembersInjector<NewScreenSelectedActivity> newScreenSelectedActivityMembersInjector;

  /**
   * Reached only through Builder.build(), which has already ensured the ApplicationComponent is
   * set. The assert checks only when assertions are enabled.
   */
  private DaggerScreenComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Usage: call applicationComponent(...), optionally screenModule(...), then build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow dependency order: parent wrappers first, each concrete use case before its
   * module UseCase, every UseCase a presenter takes before that presenter, and each presenter
   * before its injector. Reordering would pass a still-null field into a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.screenRepositoryProvider =
        new com_renroria_classring_presentation_internal_di_components_ApplicationComponent_screenRepository(
            builder.applicationComponent);

    this.threadExecutorProvider =
        new com_renroria_classring_presentation_internal_di_components_ApplicationComponent_threadExecutor(
            builder.applicationComponent);

    this.postExecutionThreadProvider =
        new com_renroria_classring_presentation_internal_di_components_ApplicationComponent_postExecutionThread(
            builder.applicationComponent);

    this.userRepositoryProvider =
        new com_renroria_classring_presentation_internal_di_components_ApplicationComponent_userRepository(
            builder.applicationComponent);

    // Every concrete use-case factory in this method receives a no-op members injector plus
    // repository, worker executor and post-execution thread providers, in that order.
    this.getSendMessageProvider =
        GetSendMessage_Factory.create(
            MembersInjectors.noOp(),
            screenRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    // builder.screenModule cannot be null here: build() created a default ScreenModule if none was
    // given.
    this.provideSendMessageUseCaseProvider =
        ScreenModule_ProvideSendMessageUseCaseFactory.create(
            builder.screenModule, getSendMessageProvider);

    this.sendMessagePresenterProvider =
        SendMessagePresenter_Factory.create(provideSendMessageUseCaseProvider);

    // MainActivity and AddNewsActivity get the same presenter provider.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(MembersInjectors.noOp(), sendMessagePresenterProvider);

    this.addNewsActivityMembersInjector =
        AddNewsActivity_MembersInjector.create(
            MembersInjectors.noOp(), sendMessagePresenterProvider);

    this.getSetScreenNameProvider =
        GetSetScreenName_Factory.create(
            MembersInjectors.noOp(),
            screenRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.provideScreenNameUseCaseProvider =
        ScreenModule_ProvideScreenNameUseCaseFactory.create(
            builder.screenModule, getSetScreenNameProvider);

    this.getSetScreenRetProvider =
        GetSetScreenRet_Factory.create(
            MembersInjectors.noOp(),
            screenRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.provideScreenRetUseCaseProvider =
        ScreenModule_ProvideScreenRetUseCaseFactory.create(
            builder.screenModule, getSetScreenRetProvider);

    this.getSetScreenWorkTimeProvider =
        GetSetScreenWorkTime_Factory.create(
            MembersInjectors.noOp(),
            screenRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.provideSetScreenWorkTimeUseCaseProvider =
        ScreenModule_ProvideSetScreenWorkTimeUseCaseFactory.create(
            builder.screenModule, getSetScreenWorkTimeProvider);

    this.getSetScreenStateProvider =
        GetSetScreenState_Factory.create(
            MembersInjectors.noOp(),
            screenRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.provideSetScreenStateUseCaseProvider =
        ScreenModule_ProvideSetScreenStateUseCaseFactory.create(
            builder.screenModule, getSetScreenStateProvider);

    this.getScreenVersionProvider =
        GetScreenVersion_Factory.create(
            MembersInjectors.noOp(),
            screenRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.provideScreenVersionUseCaseProvider =
        ScreenModule_ProvideScreenVersionUseCaseFactory.create(
            builder.screenModule, getScreenVersionProvider);

    this.getUpDataScreenVersionProvider =
        GetUpDataScreenVersion_Factory.create(
            MembersInjectors.noOp(),
            screenRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.provideUpDataScreenVersionUseCaseProvider =
        ScreenModule_ProvideUpDataScreenVersionUseCaseFactory.create(
            builder.screenModule, getUpDataScreenVersionProvider);

    this.getScreenCleanProvider =
        GetScreenClean_Factory.create(
            MembersInjectors.noOp(),
            screenRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.provideCleanScreenUseCaseProvider =
        ScreenModule_ProvideCleanScreenUseCaseFactory.create(
            builder.screenModule, getScreenCleanProvider);

    this.getScreenShoutDownProvider =
        GetScreenShoutDown_Factory.create(
            MembersInjectors.noOp(),
            screenRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.provideShutDownScreenUseCaseProvider =
        ScreenModule_ProvideShutDownScreenUseCaseFactory.create(
            builder.screenModule, getScreenShoutDownProvider);

    this.getScreenRestartProvider =
        GetScreenRestart_Factory.create(
            MembersInjectors.noOp(),
            screenRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.provideRestartScreenUseCaseProvider =
        ScreenModule_ProvideRestartScreenUseCaseFactory.create(
            builder.screenModule, getScreenRestartProvider);

    this.getScreenDeleteProvider =
        GetScreenDelete_Factory.create(
            MembersInjectors.noOp(),
            screenRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.provideDeleteScreenUseCaseProvider =
        ScreenModule_ProvideDeleteScreenUseCaseFactory.create(
            builder.screenModule, getScreenDeleteProvider);

    this.getScreenMsgProvider =
        GetScreenMsg_Factory.create(
            MembersInjectors.noOp(),
            screenRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.provideScreenSettingUseCaseProvider =
        ScreenModule_ProvideScreenSettingUseCaseFactory.create(
            builder.screenModule, getScreenMsgProvider);

    // Arguments must match the factory's parameter order. The first ten are settings UseCases, the
    // eleventh is the screen-message UseCase, and a fresh mapper factory closes the list. Swapping
    // two UseCase arguments would still compile, because all share the UseCase type.
    this.screenSettingPresenterProvider =
        ScreenSettingPresenter_Factory.create(
            provideScreenNameUseCaseProvider,
            provideScreenRetUseCaseProvider,
            provideSetScreenWorkTimeUseCaseProvider,
            provideSetScreenStateUseCaseProvider,
            provideScreenVersionUseCaseProvider,
            provideUpDataScreenVersionUseCaseProvider,
            provideCleanScreenUseCaseProvider,
            provideShutDownScreenUseCaseProvider,
            provideRestartScreenUseCaseProvider,
            provideDeleteScreenUseCaseProvider,
            provideScreenSettingUseCaseProvider,
            ScreenModelDataMapper_Factory.create());

    // ScreenSettingActivity and ScreenNameModifyActivity both draw from this one presenter
    // provider.
    this.screenSettingActivityMembersInjector =
        ScreenSettingActivity_MembersInjector.create(
            MembersInjectors.noOp(), screenSettingPresenterProvider);

    this.screenNameModifyActivityMembersInjector =
        ScreenNameModifyActivity_MembersInjector.create(
            MembersInjectors.noOp(), screenSettingPresenterProvider);

    this.getScreenListProvider =
        GetScreenList_Factory.create(
            MembersInjectors.noOp(),
            screenRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.provideGetScreenListUseCaseProvider =
        ScreenModule_ProvideGetScreenListUseCaseFactory.create(
            builder.screenModule, getScreenListProvider);

    this.getAddScreenProvider =
        GetAddScreen_Factory.create(
            MembersInjectors.noOp(),
            screenRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.provideGetAddScreenUseCaseProvider =
        ScreenModule_ProvideGetAddScreenUseCaseFactory.create(
            builder.screenModule, getAddScreenProvider);

    // Unlike the other UseCases, these two come from module methods that take UserRepository and
    // the executors as direct arguments.
    this.provideUserMsgUseCaseProvider =
        ScreenModule_ProvideUserMsgUseCaseFactory.create(
            builder.screenModule,
            userRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.provideNewVersionUseCaseProvider =
        ScreenModule_ProvideNewVersionUseCaseFactory.create(
            builder.screenModule,
            userRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    // The detail use case is only ever unsubscribed; GetScreenMsg (the screen detail) fills it.
    this.addNewScreenPresenterProvider =
        AddNewScreenPresenter_Factory.create(
            provideGetScreenListUseCaseProvider,
            provideScreenSettingUseCaseProvider,
            provideGetAddScreenUseCaseProvider,
            provideUserMsgUseCaseProvider,
            provideNewVersionUseCaseProvider);

    // ActivityScreenName is the only view given AddNewScreenPresenter.
    this.activityScreenNameMembersInjector =
        ActivityScreenName_MembersInjector.create(
            MembersInjectors.noOp(), addNewScreenPresenterProvider);

    this.getCurrentProgramProvider =
        GetCurrentProgram_Factory.create(
            MembersInjectors.noOp(),
            screenRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    // Wraps GetCurrentProgram, which also reads ScreenRepository even though it sits in the
    // programs package.
    this.provideCurrentProgramUseCaseProvider =
        ScreenModule_ProvideCurrentProgramUseCaseFactory.create(
            builder.screenModule, getCurrentProgramProvider);

    // Also built by the module from the raw repository and executors; ScreenListPresenter is its
    // only consumer.
    this.provideGetScreenStateUseCaseProvider =
        ScreenModule_ProvideGetScreenStateUseCaseFactory.create(
            builder.screenModule,
            screenRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    // Shares the screen-list UseCase provider with two other presenters but gets its own mapper
    // factory instance.
    this.screenListPresenterProvider =
        ScreenListPresenter_Factory.create(
            provideGetScreenListUseCaseProvider,
            provideCurrentProgramUseCaseProvider,
            provideGetScreenStateUseCaseProvider,
            ScreenModelDataMapper_Factory.create());

    this.screenFragmentMembersInjector =
        ScreenFragment_MembersInjector.create(MembersInjectors.noOp(), screenListPresenterProvider);

    // Reuses the screen-list UseCase with a separate mapper factory.
    this.sendNewsPresenterProvider =
        SendNewsPresenter_Factory.create(
            provideGetScreenListUseCaseProvider, ScreenModelDataMapper_Factory.create());

    // Last assignment, since it wraps the send-news presenter built just above.
    this.newScreenSelectedActivityMembersInjector =
        NewScreenSelectedActivity_MembersInjector.create(
            MembersInjectors.noOp(), sendNewsPresenterProvider);
  }

  /**
   * The seven inject overloads are chosen by the argument's static type at compile time. Each
   * forwards to the matching injector built in initialize.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(AddNewsActivity addNewsActivity) {
    addNewsActivityMembersInjector.injectMembers(addNewsActivity);
  }

  @Override
  public void inject(ScreenSettingActivity screenSettingActivity) {
    screenSettingActivityMembersInjector.injectMembers(screenSettingActivity);
  }

  @Override
  public void inject(ScreenNameModifyActivity screenNameModifyActivity) {
    screenNameModifyActivityMembersInjector.injectMembers(screenNameModifyActivity);
  }

  @Override
  public void inject(ActivityScreenName activityScreenName) {
    activityScreenNameMembersInjector.injectMembers(activityScreenName);
  }

  @Override
  public void inject(NewScreenSelectedActivity newScreenSelectedActivity) {
    newScreenSelectedActivityMembersInjector.injectMembers(newScreenSelectedActivity);
  }

  @Override
  public void inject(ScreenFragment screenFragment) {
    screenFragmentMembersInjector.injectMembers(screenFragment);
  }

  /**
   * Setters reject null at once; build() supplies the optional module and enforces the required
   * parent component.
   */
  public static final class Builder {
    private ScreenModule screenModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Example: builder().applicationComponent(app).build() gets a new ScreenModule, while
     * builder().build() throws IllegalStateException naming ApplicationComponent's canonical class
     * name.
     */
    public ScreenComponent build() {
      if (screenModule == null) {
        this.screenModule = new ScreenModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerScreenComponent(this);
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

    public Builder screenModule(ScreenModule screenModule) {
      // A later call replaces an earlier module; initialize reads whichever was set last.
      this.screenModule = Preconditions.checkNotNull(screenModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Holds the parent component, not the repository, so each get() asks the parent again.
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
      // A null from the parent becomes a NullPointerException with this message rather than
      // flowing into a use case.
      return Preconditions.checkNotNull(
          applicationComponent.screenRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same wrapper shape, for the worker executor shared by every use case here.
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
   * Same wrapper shape, for UserRepository, which only the user-message and new-version UseCases
   * use.
   */
  private static class com_renroria_classring_presentation_internal_di_components_ApplicationComponent_userRepository
      implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    com_renroria_classring_presentation_internal_di_components_ApplicationComponent_userRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.userRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
