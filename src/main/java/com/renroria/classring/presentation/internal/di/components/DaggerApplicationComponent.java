/*
 * Builds the app-wide object graph from one ApplicationModule and serves it through the
 * ApplicationComponent accessors. Construction only wires provider objects in initialize, and
 * nothing is created until an accessor calls get. At that point each DoubleCheck provider builds
 * its object the first time and returns the same one afterwards. The fields are private, so
 * dependent components reach these objects only through the accessor methods.
 */
package com.renroria.classring.presentation.internal.di.components;

import android.content.Context;

import com.renroria.classring.data.entity.mapper.ProgramEntityDataMapper_Factory;
import com.renroria.classring.data.entity.mapper.mapper.CircleClassEntityDataMapper_Factory;
import com.renroria.classring.data.entity.mapper.mapper.ModelEntityMapper_Factory;
import com.renroria.classring.data.entity.mapper.mapper.ScreenEntityDataMapper_Factory;
import com.renroria.classring.data.entity.mapper.mapper.UserEntityDataMapper_Factory;
import com.renroria.classring.data.executor.JobExecutor;
import com.renroria.classring.data.executor.JobExecutor_Factory;
import com.renroria.classring.data.repository.ProgramDataRepository;
import com.renroria.classring.data.repository.ProgramDataRepository_Factory;
import com.renroria.classring.data.repository.repository.CircleClassDataRepository;
import com.renroria.classring.data.repository.repository.CircleClassDataRepository_Factory;
import com.renroria.classring.data.repository.repository.ProgramCommitDataRepository;
import com.renroria.classring.data.repository.repository.ProgramCommitDataRepository_Factory;
import com.renroria.classring.data.repository.repository.ScreenDataRepository;
import com.renroria.classring.data.repository.repository.ScreenDataRepository_Factory;
import com.renroria.classring.data.repository.repository.TemplateDataRepository;
import com.renroria.classring.data.repository.repository.TemplateDataRepository_Factory;
import com.renroria.classring.data.repository.repository.UserDataRepository;
import com.renroria.classring.data.repository.repository.UserDataRepository_Factory;
import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.repository.ProgramRepository;
import com.renroria.classring.domain.repository.repository.CircleClassRepository;
import com.renroria.classring.domain.repository.repository.ProgramCommitRepository;
import com.renroria.classring.domain.repository.repository.ScreenRepository;
import com.renroria.classring.domain.repository.repository.TemplateRepository;
import com.renroria.classring.domain.repository.repository.UserRepository;
import com.renroria.classring.presentation.UIThread;
import com.renroria.classring.presentation.UIThread_Factory;
import com.renroria.classring.presentation.internal.di.modules.ApplicationModule;
import com.renroria.classring.presentation.internal.di.modules.ApplicationModule_ProvideCircleClassRepositoryFactory;
import com.renroria.classring.presentation.internal.di.modules.ApplicationModule_ProvideContextFactory;
import com.renroria.classring.presentation.internal.di.modules.ApplicationModule_ProvidePostExecutionThreadFactory;
import com.renroria.classring.presentation.internal.di.modules.ApplicationModule_ProvideProgramCommitRepositoryFactory;
import com.renroria.classring.presentation.internal.di.modules.ApplicationModule_ProvideProgramRepositoryFactory;
import com.renroria.classring.presentation.internal.di.modules.ApplicationModule_ProvideScreenRepositoryFactory;
import com.renroria.classring.presentation.internal.di.modules.ApplicationModule_ProvideTemplateRepositoryFactory;
import com.renroria.classring.presentation.internal.di.modules.ApplicationModule_ProvideThreadExecutorFactory;
import com.renroria.classring.presentation.internal.di.modules.ApplicationModule_ProvideUserRepositoryFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The application graph. JobExecutor, UIThread and the six data repositories are held by
 * DoubleCheck providers, so every dependent component gets the same instance of each (one thread
 * pool, one main-thread scheduler, one repository per kind); the module's provide methods only
 * widen those instances to their domain interfaces.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Not wrapped in DoubleCheck; each context() call goes back through the module factory.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Wrapped in DoubleCheck because JobExecutor_Factory.get builds a new JobExecutor on every call;
   * without the wrapper, each get would create another executor.
   */
  private Provider<JobExecutor> jobExecutorProvider;

  /**
   * Not wrapped in DoubleCheck in this class; it is handed jobExecutorProvider, and that provider
   * supplies the one JobExecutor.
   */
  private Provider<ThreadExecutor> provideThreadExecutorProvider;

  private Provider<UIThread> uIThreadProvider;

  private Provider<PostExecutionThread> providePostExecutionThreadProvider;

  /**
   * Each data repository has two fields: the DoubleCheck-held concrete provider, and the module's
   * domain-typed provider built on it. The same pair pattern repeats for every repository below.
   */
  private Provider<ProgramDataRepository> programDataRepositoryProvider;

  private Provider<ProgramRepository> provideProgramRepositoryProvider;

  private Provider<ScreenDataRepository> screenDataRepositoryProvider;

  private Provider<ScreenRepository> provideScreenRepositoryProvider;

  private Provider<ProgramCommitDataRepository> programCommitDataRepositoryProvider;

  private Provider<ProgramCommitRepository> provideProgramCommitRepositoryProvider;

  private Provider<CircleClassDataRepository> circleClassDataRepositoryProvider;

  private Provider<CircleClassRepository> provideCircleClassRepositoryProvider;

  private Provider<TemplateDataRepository> templateDataRepositoryProvider;

  private Provider<TemplateRepository> provideTemplateRepositoryProvider;

  private Provider<UserDataRepository> userDataRepositoryProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked the module. The
   * assert runs only with Java assertions enabled.
   */
  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters, because each field is read as an argument by a later statement. For
   * example, moving the jobExecutorProvider line below the thread executor line would pass null
   * into that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The context comes from the module instance given to the builder, and that same
    // applicationModule object feeds every provide factory below.
    this.provideContextProvider =
        ApplicationModule_ProvideContextFactory.create(builder.applicationModule);

    this.jobExecutorProvider = DoubleCheck.provider(JobExecutor_Factory.create());

    this.provideThreadExecutorProvider =
        ApplicationModule_ProvideThreadExecutorFactory.create(
            builder.applicationModule, jobExecutorProvider);

    // Memoized the same way, so uIThreadProvider returns one UIThread, created on the first get.
    this.uIThreadProvider = DoubleCheck.provider(UIThread_Factory.create());

    this.providePostExecutionThreadProvider =
        ApplicationModule_ProvidePostExecutionThreadFactory.create(
            builder.applicationModule, uIThreadProvider);

    // The un-nested data.entity.mapper.ProgramEntityDataMapper belongs to ProgramDataRepository.
    this.programDataRepositoryProvider =
        DoubleCheck.provider(
            ProgramDataRepository_Factory.create(ProgramEntityDataMapper_Factory.create()));

    // Like every provide field, this is the domain-typed handle the matching accessor uses; it is
    // built from the concrete provider above and the shared module instance.
    this.provideProgramRepositoryProvider =
        ApplicationModule_ProvideProgramRepositoryFactory.create(
            builder.applicationModule, programDataRepositoryProvider);

    this.screenDataRepositoryProvider =
        DoubleCheck.provider(
            ScreenDataRepository_Factory.create(ScreenEntityDataMapper_Factory.create()));

    this.provideScreenRepositoryProvider =
        ApplicationModule_ProvideScreenRepositoryFactory.create(
            builder.applicationModule, screenDataRepositoryProvider);

    // ProgramCommitDataRepository takes the nested data.entity.mapper.mapper.ProgramEntityDataMapper.
    this.programCommitDataRepositoryProvider =
        DoubleCheck.provider(
            ProgramCommitDataRepository_Factory.create(
                com.renroria.classring.data.entity.mapper.mapper.ProgramEntityDataMapper_Factory
                    .create()));

    this.provideProgramCommitRepositoryProvider =
        ApplicationModule_ProvideProgramCommitRepositoryFactory.create(
            builder.applicationModule, programCommitDataRepositoryProvider);

    this.circleClassDataRepositoryProvider =
        DoubleCheck.provider(
            CircleClassDataRepository_Factory.create(CircleClassEntityDataMapper_Factory.create()));

    this.provideCircleClassRepositoryProvider =
        ApplicationModule_ProvideCircleClassRepositoryFactory.create(
            builder.applicationModule, circleClassDataRepositoryProvider);

    // TemplateDataRepository, built with ModelEntityMapper, is the object behind
    // templateRepository(), which is the TemplateRepository type that GetModels takes.
    this.templateDataRepositoryProvider =
        DoubleCheck.provider(TemplateDataRepository_Factory.create(ModelEntityMapper_Factory.create()));

    this.provideTemplateRepositoryProvider =
        ApplicationModule_ProvideTemplateRepositoryFactory.create(
            builder.applicationModule, templateDataRepositoryProvider);

    this.userDataRepositoryProvider =
        DoubleCheck.provider(UserDataRepository_Factory.create(UserEntityDataMapper_Factory.create()));

    // This is the last binding. No field is assigned outside initialize, so the wiring is fixed
    // once the constructor returns.
    this.provideUserRepositoryProvider =
        ApplicationModule_ProvideUserRepositoryFactory.create(
            builder.applicationModule, userDataRepositoryProvider);
  }

  /**
   * Every accessor calls get on its provider each time. The DoubleCheck-held objects behind them
   * are built on the first such call, on whichever thread makes it.
   */
  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public ThreadExecutor threadExecutor() {
    return provideThreadExecutorProvider.get();
  }

  @Override
  public PostExecutionThread postExecutionThread() {
    return providePostExecutionThreadProvider.get();
  }

  @Override
  public ProgramRepository programRepository() {
    return provideProgramRepositoryProvider.get();
  }

  @Override
  public ScreenRepository screenRepository() {
    return provideScreenRepositoryProvider.get();
  }

  @Override
  public ProgramCommitRepository programCommitRepository() {
    return provideProgramCommitRepositoryProvider.get();
  }

  @Override
  public CircleClassRepository circleClassRepository() {
    return provideCircleClassRepositoryProvider.get();
  }

  @Override
  public TemplateRepository templateRepository() {
    return provideTemplateRepositoryProvider.get();
  }

  @Override
  public UserRepository userRepository() {
    return provideUserRepositoryProvider.get();
  }

  /**
   * Collects the one required module. build may be called more than once, and each call makes a
   * separate component with its own DoubleCheck providers, so each has its own executor and
   * repositories.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      // No default is made for ApplicationModule, so build fails at once with
      // IllegalStateException if applicationModule was never called.
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // checkNotNull throws NullPointerException for null, so the field is either unset or a real
      // module.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
