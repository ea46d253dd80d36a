/*
 * Wires the account side of the app: log in, start-up, registration, password reset, profile
 * edits, feedback, scanning and the Me tab. Three adapters read the user repository and both
 * executors from the ApplicationComponent. Every use-case provider is built from the builder's
 * UserModule plus those three, and presenters are built from one or more use cases (plus a mapper
 * for registration and reset). Each screen then gets a members injector over its presenter.
 * initialize assigns fields in dependency order, and each inject method only forwards to its
 * stored injector, so real construction happens during inject.
 */
package com.renroria.classring.presentation.internal.di.components;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.UserRepository;
import com.renroria.classring.presentation.internal.di.modules.ActivityModule;
import com.renroria.classring.presentation.internal.di.modules.UserModule;
import com.renroria.classring.presentation.internal.di.modules.UserModule_ProvideLogOutUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.UserModule_ProvideLoginUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.UserModule_ProvideRegisterCodesUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.UserModule_ProvideRegisterUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.UserModule_ProvideResetPassWordUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.UserModule_ProvideSetAddressUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.UserModule_ProvideSetCommonUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.UserModule_ProvideSetOfficeUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.UserModule_ProvideSetPhoneUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.UserModule_ProvideTestRegisterCodesUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.UserModule_ProvideUserIconUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.UserModule_ProvideUserMsgUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.UserModule_ProvideVcodeForResetUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.UserModule_ProvideVersionUseCaseFactory;
import com.renroria.classring.presentation.mapper.UserDataMapper_Factory;
import com.renroria.classring.presentation.mapper.mapper.BasicDataMapper_Factory;
import com.renroria.classring.presentation.internal.di.modules.UserModule_ProvideUploadHeadPortraitUseCaseFactory;
import com.renroria.classring.presentation.presenter.AlterUserDataPresenter;
import com.renroria.classring.presentation.presenter.AlterUserDataPresenter_Factory;
import com.renroria.classring.presentation.presenter.LoadBasicDataPresenter;
import com.renroria.classring.presentation.presenter.me.AccountIconPresenter;
import com.renroria.classring.presentation.presenter.me.AccountIconPresenter_Factory;
import com.renroria.classring.presentation.presenter.LoadBasicDataPresenter_Factory;
import com.renroria.classring.presentation.presenter.StartPresenter;
import com.renroria.classring.presentation.presenter.StartPresenter_Factory;
import com.renroria.classring.presentation.presenter.me.FeedbackPresenter;
import com.renroria.classring.presentation.presenter.me.FeedbackPresenter_Factory;
import com.renroria.classring.presentation.presenter.me.FindBackPasswordPresenter;
import com.renroria.classring.presentation.presenter.me.FindBackPasswordPresenter_Factory;
import com.renroria.classring.presentation.presenter.me.LogOutPresenter;
import com.renroria.classring.presentation.presenter.me.LogOutPresenter_Factory;
import com.renroria.classring.presentation.presenter.me.LoginPresenter;
import com.renroria.classring.presentation.presenter.me.LoginPresenter_Factory;
import com.renroria.classring.presentation.presenter.me.UserRegisterPresenter;
import com.renroria.classring.presentation.presenter.me.UserRegisterPresenter_Factory;
import com.renroria.classring.presentation.view.activity.LoginActivity;
import com.renroria.classring.presentation.view.activity.LoginActivity_MembersInjector;
import com.renroria.classring.presentation.view.activity.StartActivity;
import com.renroria.classring.presentation.view.activity.StartActivity_MembersInjector;
import com.renroria.classring.presentation.view.activity.me.AccountAddrActivity;
import com.renroria.classring.presentation.view.activity.me.AccountAddrActivity_MembersInjector;
import com.renroria.classring.presentation.view.activity.me.AccountIconActivity;
import com.renroria.classring.presentation.view.activity.me.AccountIconActivity_MembersInjector;
import com.renroria.classring.presentation.view.activity.me.AccountRegisterActivity;
import com.renroria.classring.presentation.view.activity.me.AccountRegisterActivity_MembersInjector;
import com.renroria.classring.presentation.view.activity.me.AccountSettingActivity;
import com.renroria.classring.presentation.view.activity.me.AccountSettingActivity_MembersInjector;
import com.renroria.classring.presentation.view.activity.me.AccountShopDataActivity;
import com.renroria.classring.presentation.view.activity.me.AccountShopDataActivity_MembersInjector;
import com.renroria.classring.presentation.view.activity.me.AccountShopNameActivity;
import com.renroria.classring.presentation.view.activity.me.AccountShopNameActivity_MembersInjector;
import com.renroria.classring.presentation.view.activity.me.AccountTelActivity;
import com.renroria.classring.presentation.view.activity.me.AccountTelActivity_MembersInjector;
import com.renroria.classring.presentation.view.activity.me.FeedbackActivity;
import com.renroria.classring.presentation.view.activity.me.FeedbackActivity_MembersInjector;
import com.renroria.classring.presentation.view.activity.me.FindBackActivity;
import com.renroria.classring.presentation.view.activity.me.FindBackActivity_MembersInjector;
import com.renroria.classring.presentation.view.activity.screens.ActivityScan;
import com.renroria.classring.presentation.view.activity.screens.ActivityScan_MembersInjector;
import com.renroria.classring.presentation.view.fragment.me.MeFragment;
import com.renroria.classring.presentation.view.fragment.me.MeFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * User graph: log in, register, reset the password, the account settings and the Me tab.
 * Every presenter and use case is new per injection; the repository and the executors come from
 * the ApplicationComponent. ActivityModule is accepted but not used by any binding.
 */
public final class DaggerUserComponent implements UserComponent {
  /**
   * Every use-case provider in initialize receives this same adapter object, so all of them read
   * the repository through one path into the parent.
   */
  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Passed as the third input to every use-case factory; like the other adapters it asks the
   * parent again on each get rather than holding a value.
   */
  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Consumed only by StartPresenter and LoginPresenter, which both take the login, user-message
   * and version use cases in that order.
   */
  private Provider<UseCase> provideLoginUseCaseProvider;

  /**
   * Shared by three presenter factories (start, login, basic data); the provider object is shared,
   * but nothing in this class caches what it returns.
   */
  private Provider<UseCase> provideUserMsgUseCaseProvider;

  private Provider<UseCase> provideVersionUseCaseProvider;

  /**
   * Built from the same three use-case providers as loginPresenterProvider; the two presenter
   * types differ but their inputs do not.
   */
  private Provider<StartPresenter> startPresenterProvider;

  private MembersInjector<StartActivity> startActivityMembersInjector;

  /**
   * Same inputs and order as startPresenterProvider; the login screen is its only consumer.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  /**
   * Office, phone and address setters feed AlterUserDataPresenter in that order and are used
   * nowhere else.
   */
  private Provider<UseCase> provideSetOfficeUseCaseProvider;

  private Provider<UseCase> provideSetPhoneUseCaseProvider;

  private Provider<UseCase> provideSetAddressUseCaseProvider;

  /**
   * One presenter provider backs four screens (phone, settings, shop name and address), so a
   * change to this presenter's inputs affects all four injectors.
   */
  private Provider<AlterUserDataPresenter> alterUserDataPresenterProvider;

  private MembersInjector<AccountTelActivity> accountTelActivityMembersInjector;

  private MembersInjector<AccountSettingActivity> accountSettingActivityMembersInjector;

  private MembersInjector<AccountShopNameActivity> accountShopNameActivityMembersInjector;

  private MembersInjector<AccountAddrActivity> accountAddrActivityMembersInjector;

  /**
   * Only AccountIconPresenter uses this, and that presenter takes no other input.
   */
  private Provider<UseCase> provideUploadHeadPortraitUseCaseProvider;

  private Provider<AccountIconPresenter> accountIconPresenterProvider;

  private MembersInjector<AccountIconActivity> accountIconActivityMembersInjector;

  /**
   * Feeds FeedbackPresenter and nothing else.
   */
  private Provider<UseCase> provideSetCommonUseCaseProvider;

  private Provider<FeedbackPresenter> feedbackPresenterProvider;

  private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

  /**
   * Registration uses the RegisterCodes, TestRegisterCodes and Register use cases plus a
   * UserDataMapper, passed in that order to the presenter factory.
   */
  private Provider<UseCase> provideRegisterCodesUseCaseProvider;

  private Provider<UseCase> provideTestRegisterCodesUseCaseProvider;

  private Provider<UseCase> provideRegisterUseCaseProvider;

  /**
   * Shared by the register screen and the shop-data screen; each inject asks this provider
   * separately.
   */
  private Provider<UserRegisterPresenter> userRegisterPresenterProvider;

  private MembersInjector<AccountRegisterActivity> accountRegisterActivityMembersInjector;

  private MembersInjector<AccountShopDataActivity> accountShopDataActivityMembersInjector;

  /**
   * VcodeForReset and ResetPassWord feed FindBackPasswordPresenter together with a
   * BasicDataMapper.
   */
  private Provider<UseCase> provideVcodeForResetUseCaseProvider;

  private Provider<UseCase> provideResetPassWordUseCaseProvider;

  private Provider<FindBackPasswordPresenter> findBackPasswordPresenterProvider;

  private MembersInjector<FindBackActivity> findBackActivityMembersInjector;

  /**
   * Built only from providers that the start and login presenters already use; it adds no use case
   * of its own.
   */
  private Provider<LoadBasicDataPresenter> loadBasicDataPresenterProvider;

  private MembersInjector<ActivityScan> activityScanMembersInjector;

  /**
   * The LogOut and UserIcon use cases are created only for LogOutPresenter, which backs
   * MeFragment.
   */
  private Provider<UseCase> provideLogOutUseCaseProvider;

  private Provider<UseCase> provideUserIconUseCaseProvider;

  private Provider<LogOutPresenter> logOutPresenterProvider;

  private MembersInjector<MeFragment> meFragmentMembersInjector;

  /**
   * Reached only via Builder.build after the ApplicationComponent check; the assert is active only
   * with assertions enabled.
   */
  private DaggerUserComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The three parent adapters are assigned first because every later factory captures them. Each
    // create call stores the object it receives, so reading a field before its assignment would
    // store null and fail only later inside get.
    this.userRepositoryProvider =
        new com_renroria_classring_presentation_internal_di_components_ApplicationComponent_userRepository(
            builder.applicationComponent);

    this.threadExecutorProvider =
        new com_renroria_classring_presentation_internal_di_components_ApplicationComponent_threadExecutor(
            builder.applicationComponent);

    this.postExecutionThreadProvider =
        new com_renroria_classring_presentation_internal_di_components_ApplicationComponent_postExecutionThread(
            builder.applicationComponent);

    // Each use-case factory takes the builder's UserModule, repository, thread executor and
    // post-execution thread in this order. The module reference is read from the builder now, so
    // later changes to that builder do not reach this component.
    this.provideLoginUseCaseProvider =
        UserModule_ProvideLoginUseCaseFactory.create(
            builder.userModule,
            userRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.provideUserMsgUseCaseProvider =
        UserModule_ProvideUserMsgUseCaseFactory.create(
            builder.userModule,
            userRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.provideVersionUseCaseProvider =
        UserModule_ProvideVersionUseCaseFactory.create(
            builder.userModule,
            userRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    // StartPresenter receives providers, not use cases, so no use case is built until injection
    // asks for a presenter.
    this.startPresenterProvider =
        StartPresenter_Factory.create(
            provideLoginUseCaseProvider,
            provideUserMsgUseCaseProvider,
            provideVersionUseCaseProvider);

    // The no-op injector passed first contributes nothing, so the presenter provider is the only
    // source of injected values for the activity.
    this.startActivityMembersInjector =
        StartActivity_MembersInjector.create(MembersInjectors.noOp(), startPresenterProvider);

    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            provideLoginUseCaseProvider,
            provideUserMsgUseCaseProvider,
            provideVersionUseCaseProvider);

    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(MembersInjectors.noOp(), loginPresenterProvider);

    // The three profile-setter use cases are wired identically; only the UserModule factory that
    // produces each one differs.
    this.provideSetOfficeUseCaseProvider =
        UserModule_ProvideSetOfficeUseCaseFactory.create(
            builder.userModule,
            userRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.provideSetPhoneUseCaseProvider =
        UserModule_ProvideSetPhoneUseCaseFactory.create(
            builder.userModule,
            userRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.provideSetAddressUseCaseProvider =
        UserModule_ProvideSetAddressUseCaseFactory.create(
            builder.userModule,
            userRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    // Arguments follow the office, phone, address order the factory expects; all three share the
    // same repository and executor adapters.
    this.alterUserDataPresenterProvider =
        AlterUserDataPresenter_Factory.create(
            provideSetOfficeUseCaseProvider,
            provideSetPhoneUseCaseProvider,
            provideSetAddressUseCaseProvider);

    // These four injectors are built on one presenter provider; injecting two of these screens
    // makes two separate get calls on it.
    this.accountTelActivityMembersInjector =
        AccountTelActivity_MembersInjector.create(
            MembersInjectors.noOp(), alterUserDataPresenterProvider);

    this.accountSettingActivityMembersInjector =
        AccountSettingActivity_MembersInjector.create(
            MembersInjectors.noOp(), alterUserDataPresenterProvider);

    this.accountShopNameActivityMembersInjector =
        AccountShopNameActivity_MembersInjector.create(
            MembersInjectors.noOp(), alterUserDataPresenterProvider);

    this.accountAddrActivityMembersInjector =
        AccountAddrActivity_MembersInjector.create(
            MembersInjectors.noOp(), alterUserDataPresenterProvider);

    this.provideUploadHeadPortraitUseCaseProvider =
        UserModule_ProvideUploadHeadPortraitUseCaseFactory.create(
            builder.userModule,
            userRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.accountIconPresenterProvider =
        AccountIconPresenter_Factory.create(provideUploadHeadPortraitUseCaseProvider);

    this.accountIconActivityMembersInjector =
        AccountIconActivity_MembersInjector.create(
            MembersInjectors.noOp(), accountIconPresenterProvider);

    // Reaches the feedback screen through FeedbackPresenter, which takes this use case as its only
    // input.
    this.provideSetCommonUseCaseProvider =
        UserModule_ProvideSetCommonUseCaseFactory.create(
            builder.userModule,
            userRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.feedbackPresenterProvider =
        FeedbackPresenter_Factory.create(provideSetCommonUseCaseProvider);

    this.feedbackActivityMembersInjector =
        FeedbackActivity_MembersInjector.create(MembersInjectors.noOp(), feedbackPresenterProvider);

    // The three registration use cases are assigned before the presenter that reads them,
    // following the same dependency order as the rest of initialize.
    this.provideRegisterCodesUseCaseProvider =
        UserModule_ProvideRegisterCodesUseCaseFactory.create(
            builder.userModule,
            userRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.provideTestRegisterCodesUseCaseProvider =
        UserModule_ProvideTestRegisterCodesUseCaseFactory.create(
            builder.userModule,
            userRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.provideRegisterUseCaseProvider =
        UserModule_ProvideRegisterUseCaseFactory.create(
            builder.userModule,
            userRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    // UserDataMapper_Factory.create() is made inline with no inputs and is not kept in a field, so
    // only this presenter factory holds it.
    this.userRegisterPresenterProvider =
        UserRegisterPresenter_Factory.create(
            provideRegisterCodesUseCaseProvider,
            provideTestRegisterCodesUseCaseProvider,
            provideRegisterUseCaseProvider,
            UserDataMapper_Factory.create());

    this.accountRegisterActivityMembersInjector =
        AccountRegisterActivity_MembersInjector.create(
            MembersInjectors.noOp(), userRegisterPresenterProvider);

    // Reuses the registration presenter provider, so the shop-data screen gets the same three use
    // cases and mapper as the register screen.
    this.accountShopDataActivityMembersInjector =
        AccountShopDataActivity_MembersInjector.create(
            MembersInjectors.noOp(), userRegisterPresenterProvider);

    this.provideVcodeForResetUseCaseProvider =
        UserModule_ProvideVcodeForResetUseCaseFactory.create(
            builder.userModule,
            userRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.provideResetPassWordUseCaseProvider =
        UserModule_ProvideResetPassWordUseCaseFactory.create(
            builder.userModule,
            userRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    // The password-reset presenter uses a BasicDataMapper, unlike registration, which uses a
    // UserDataMapper.
    this.findBackPasswordPresenterProvider =
        FindBackPasswordPresenter_Factory.create(
            provideVcodeForResetUseCaseProvider,
            provideResetPassWordUseCaseProvider,
            BasicDataMapper_Factory.create());

    this.findBackActivityMembersInjector =
        FindBackActivity_MembersInjector.create(
            MembersInjectors.noOp(), findBackPasswordPresenterProvider);

    // Reuses the user-message and version providers assigned near the top of this method, so this
    // assignment must stay after them.
    this.loadBasicDataPresenterProvider =
        LoadBasicDataPresenter_Factory.create(
            provideUserMsgUseCaseProvider, provideVersionUseCaseProvider);

    this.activityScanMembersInjector =
        ActivityScan_MembersInjector.create(
            MembersInjectors.noOp(), loadBasicDataPresenterProvider);

    // The Me tab's use cases are created last, right before LogOutPresenter, since nothing earlier
    // in initialize reads them.
    this.provideLogOutUseCaseProvider =
        UserModule_ProvideLogOutUseCaseFactory.create(
            builder.userModule,
            userRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.provideUserIconUseCaseProvider =
        UserModule_ProvideUserIconUseCaseFactory.create(
            builder.userModule,
            userRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    // LogOut comes before UserIcon in the factory's parameter order.
    this.logOutPresenterProvider =
        LogOutPresenter_Factory.create(
            provideLogOutUseCaseProvider, provideUserIconUseCaseProvider);

    // Last assignment; once it runs, every inject method has a non-null injector to forward to.
    this.meFragmentMembersInjector =
        MeFragment_MembersInjector.create(MembersInjectors.noOp(), logOutPresenterProvider);
  }

  /**
   * Each inject overload forwards to its stored injector. The overload is picked by the static
   * type of the argument, and a screen with no overload here cannot be injected by this component.
   */
  @Override
  public void inject(StartActivity startActivity) {
    startActivityMembersInjector.injectMembers(startActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    // The login and start screens are injected with different presenter types built from identical
    // inputs.
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(AccountTelActivity accountTelActivity) {
    accountTelActivityMembersInjector.injectMembers(accountTelActivity);
  }

  @Override
  public void inject(AccountSettingActivity accountSettingActivity) {
    accountSettingActivityMembersInjector.injectMembers(accountSettingActivity);
  }

  @Override
  public void inject(AccountShopNameActivity accountShopNameActivity) {
    accountShopNameActivityMembersInjector.injectMembers(accountShopNameActivity);
  }

  @Override
  public void inject(FeedbackActivity feedbackActivity) {
    feedbackActivityMembersInjector.injectMembers(feedbackActivity);
  }

  @Override
  public void inject(AccountRegisterActivity accountRegisterActivity) {
    accountRegisterActivityMembersInjector.injectMembers(accountRegisterActivity);
  }

  @Override
  public void inject(AccountShopDataActivity accountShopDataActivity) {
    accountShopDataActivityMembersInjector.injectMembers(accountShopDataActivity);
  }

  @Override
  public void inject(FindBackActivity findBackActivity) {
    findBackActivityMembersInjector.injectMembers(findBackActivity);
  }

  @Override
  public void inject(ActivityScan activityScan) {
    // ActivityScan gets LoadBasicDataPresenter, so injecting it queries the parent for the user
    // repository and both executors through the user-message and version use cases.
    activityScanMembersInjector.injectMembers(activityScan);
  }

  @Override
  public void inject(AccountAddrActivity accountAddrActivity) {
    accountAddrActivityMembersInjector.injectMembers(accountAddrActivity);
  }

  @Override
  public void inject(AccountIconActivity accountIconActivity) {
    accountIconActivityMembersInjector.injectMembers(accountIconActivity);
  }

  @Override
  public void inject(MeFragment meFragment) {
    // MeFragment is the only fragment injected here; it receives LogOutPresenter.
    meFragmentMembersInjector.injectMembers(meFragment);
  }

  public static final class Builder {
    private UserModule userModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * With no userModule set, a default one is created; with no applicationComponent, build throws
     * IllegalStateException. For example, builder().userModule(m).build() fails while
     * builder().applicationComponent(app).build() succeeds.
     */
    public UserComponent build() {
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. For more, see https://google.github.io/dagger/unused-modules.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // Rejects null with a NullPointerException before discarding the argument.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder userModule(UserModule userModule) {
      // A later call replaces an earlier module; null throws NullPointerException.
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Required: build fails without it, and every repository and executor in this graph is read
      // through it.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Turns ApplicationComponent.userRepository() into a Provider; the parent is called again on
   * every get, with no caching here.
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
      // A null from the parent throws NullPointerException with this message at get time, which is
      // during an inject call, not during build.
      return Preconditions.checkNotNull(
          applicationComponent.userRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_renroria_classring_presentation_internal_di_components_ApplicationComponent_threadExecutor
      implements Provider<ThreadExecutor> {
    private final ApplicationComponent applicationComponent;

    com_renroria_classring_presentation_internal_di_components_ApplicationComponent_threadExecutor(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ThreadExecutor get() {
      // A parent that returns null here fails the inject call that first needs a use case.
      return Preconditions.checkNotNull(
          applicationComponent.threadExecutor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for the post-execution thread; this class and the thread-executor one differ only
   * in the parent method they call.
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
}
