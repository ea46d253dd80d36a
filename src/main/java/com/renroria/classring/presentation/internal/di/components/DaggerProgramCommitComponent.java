/*
 * Builds and holds the provider graph that injects the program screens: the screen picker, the
 * template editor, send status, the test program list, the program and notice item fragments, and
 * the News fragment. The nested bridge classes pull the Context, the two threads and three
 * repositories from the ApplicationComponent each time they are asked. Each concrete use case
 * factory combines one repository with both threads, a ProgramCommitModule factory exposes it as a
 * plain UseCase, and presenter factories take those UseCase providers plus mappers. Callers must
 * go through builder(), set applicationComponent, optionally set programCommitModule, call
 * build(), and only then call inject.
 */
package com.renroria.classring.presentation.internal.di.components;

import android.content.Context;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.me.GetDeleteProcess;
import com.renroria.classring.domain.interactor.me.GetDeleteProcess_Factory;
import com.renroria.classring.domain.interactor.me.GetProcessAll;
import com.renroria.classring.domain.interactor.me.GetProcessAll_Factory;
import com.renroria.classring.domain.interactor.me.GetProcessByProgramName;
import com.renroria.classring.domain.interactor.me.GetProcessByProgramName_Factory;
import com.renroria.classring.domain.interactor.programs.DownLoadHtml;
import com.renroria.classring.domain.interactor.programs.DownLoadHtml_Factory;
import com.renroria.classring.domain.interactor.programs.DownLoadImg;
import com.renroria.classring.domain.interactor.programs.DownLoadImg_Factory;
import com.renroria.classring.domain.interactor.programs.GetCheckProgram;
import com.renroria.classring.domain.interactor.programs.GetCheckProgram_Factory;
import com.renroria.classring.domain.interactor.programs.GetCurrentProgram;
import com.renroria.classring.domain.interactor.programs.GetCurrentProgram_Factory;
import com.renroria.classring.domain.interactor.programs.GetDeleteMessage;
import com.renroria.classring.domain.interactor.programs.GetDeleteMessage_Factory;
import com.renroria.classring.domain.interactor.programs.GetDeleteProgram;
import com.renroria.classring.domain.interactor.programs.GetDeleteProgram_Factory;
import com.renroria.classring.domain.interactor.programs.GetMessageList;
import com.renroria.classring.domain.interactor.programs.GetMessageList_Factory;
import com.renroria.classring.domain.interactor.programs.GetProgramList;
import com.renroria.classring.domain.interactor.programs.GetProgramList_Factory;
import com.renroria.classring.domain.interactor.programs.GetResendProgram;
import com.renroria.classring.domain.interactor.programs.GetResendProgram_Factory;
import com.renroria.classring.domain.interactor.programs.GetSendProgram;
import com.renroria.classring.domain.interactor.programs.GetSendProgram_Factory;
import com.renroria.classring.domain.interactor.programs.GetUploadAdarea;
import com.renroria.classring.domain.interactor.programs.GetUploadAdarea_Factory;
import com.renroria.classring.domain.interactor.programs.GetUploadImg;
import com.renroria.classring.domain.interactor.programs.GetUploadImg_Factory;
import com.renroria.classring.domain.interactor.programs.GetUploadProgramImg;
import com.renroria.classring.domain.interactor.programs.GetUploadProgramImg_Factory;
import com.renroria.classring.domain.interactor.screens.GetScreenList;
import com.renroria.classring.domain.interactor.screens.GetScreenList_Factory;
import com.renroria.classring.domain.interactor.screens.GetScreenMsg;
import com.renroria.classring.domain.interactor.screens.GetScreenMsg_Factory;
import com.renroria.classring.domain.repository.repository.ProgramCommitRepository;
import com.renroria.classring.domain.repository.repository.ScreenRepository;
import com.renroria.classring.domain.repository.repository.TemplateRepository;
import com.renroria.classring.presentation.internal.di.modules.ActivityModule;
import com.renroria.classring.presentation.internal.di.modules.ProgramCommitModule;
import com.renroria.classring.presentation.internal.di.modules.ProgramCommitModule_ProvidGetDeleteProgramFactory;
import com.renroria.classring.presentation.internal.di.modules.ProgramCommitModule_ProvideCheckProgramUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.ProgramCommitModule_ProvideCurrentProgramUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.ProgramCommitModule_ProvideDeleteMessageUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.ProgramCommitModule_ProvideDownLoadHtmlUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.ProgramCommitModule_ProvideDownLoadImgUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.ProgramCommitModule_ProvideGetDeleteProcessFactory;
import com.renroria.classring.presentation.internal.di.modules.ProgramCommitModule_ProvideGetMessageListUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.ProgramCommitModule_ProvideGetProcessAllFactory;
import com.renroria.classring.presentation.internal.di.modules.ProgramCommitModule_ProvideGetProcessByProgramNameFactory;
import com.renroria.classring.presentation.internal.di.modules.ProgramCommitModule_ProvideGetProgramListUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.ProgramCommitModule_ProvideGetResendProgramFactory;
import com.renroria.classring.presentation.internal.di.modules.ProgramCommitModule_ProvideGetScreenListUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.ProgramCommitModule_ProvideScreenSettingUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.ProgramCommitModule_ProvideSendProgramUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.ProgramCommitModule_ProvideUploadAdareaUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.ProgramCommitModule_ProvideUploadImgUseCaseFactory;
import com.renroria.classring.presentation.internal.di.modules.ProgramCommitModule_ProvideUploadProgramImgUseCaseFactory;
import com.renroria.classring.presentation.mapper.mapper.NewsModelDataMapper_Factory;
import com.renroria.classring.presentation.mapper.mapper.ProgramModelDataMapper_Factory;
import com.renroria.classring.presentation.mapper.mapper.ScreenModelDataMapper_Factory;
import com.renroria.classring.presentation.presenter.me.SendStatusPresenter;
import com.renroria.classring.presentation.presenter.me.SendStatusPresenter_Factory;
import com.renroria.classring.presentation.presenter.programs.NewsPresenter;
import com.renroria.classring.presentation.presenter.programs.NewsPresenter_Factory;
import com.renroria.classring.presentation.presenter.programs.SelectedScreenPresenter;
import com.renroria.classring.presentation.presenter.programs.SelectedScreenPresenter_Factory;
import com.renroria.classring.presentation.presenter.programs.WebPresenter2;
import com.renroria.classring.presentation.presenter.programs.WebPresenter2_Factory;
import com.renroria.classring.presentation.presenter.programs.WebPresenter2_MembersInjector;
import com.renroria.classring.presentation.presenter.screens.NewsItemPresenter;
import com.renroria.classring.presentation.presenter.screens.NewsItemPresenter_Factory;
import com.renroria.classring.presentation.presenter.screens.ProgramItemPresenter;
import com.renroria.classring.presentation.presenter.screens.ProgramItemPresenter_Factory;
import com.renroria.classring.presentation.presenter.screens.TestProgramListPresenter;
import com.renroria.classring.presentation.presenter.screens.TestProgramListPresenter_Factory;
import com.renroria.classring.presentation.view.activity.me.SendStatusActivity;
import com.renroria.classring.presentation.view.activity.me.SendStatusActivity_MembersInjector;
import com.renroria.classring.presentation.view.activity.programs.ScreenSelectedActivity;
import com.renroria.classring.presentation.view.activity.programs.ScreenSelectedActivity_MembersInjector;
import com.renroria.classring.presentation.view.activity.programs.WebActivity2;
import com.renroria.classring.presentation.view.activity.programs.WebActivity2_MembersInjector;
import com.renroria.classring.presentation.view.activity.screens.TestProgramListActivity;
import com.renroria.classring.presentation.view.activity.screens.TestProgramListActivity_MembersInjector;
import com.renroria.classring.presentation.view.adapter.NewsListAdapter;
import com.renroria.classring.presentation.view.adapter.NewsListAdapter_Factory;
import com.renroria.classring.presentation.view.adapter.ProgramListAdapter;
import com.renroria.classring.presentation.view.adapter.ProgramListAdapter_Factory;
import com.renroria.classring.presentation.view.fragment.news.NewsFragment;
import com.renroria.classring.presentation.view.fragment.news.NewsFragment_MembersInjector;
import com.renroria.classring.presentation.view.fragment.programs.ProgramItemFragment;
import com.renroria.classring.presentation.view.fragment.programs.ProgramItemFragment_MembersInjector;
import com.renroria.classring.presentation.view.fragment.programs.ProgramNewsItemFragment;
import com.renroria.classring.presentation.view.fragment.programs.ProgramNewsItemFragment_MembersInjector;
import com.renroria.classring.presentation.view.helper.EditTemplateHelper_Factory;
import com.renroria.classring.presentation.view.helper.ProgramImgDownHelper_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Program graph: choosing screens, the template editor, send status, a screen's programs and
 * notices, and the News tab. Every presenter, adapter and use case is new per injection.
 * ActivityModule is accepted but not used by any binding.
 */
public final class DaggerProgramCommitComponent implements ProgramCommitComponent {
  /**
   * Read only by the two list adapter factories, ProgramListAdapter and NewsListAdapter, and not
   * by any use case or presenter.
   */
  private Provider<Context> contextProvider;

  /**
   * Shared by every use case factory in initialize, paired each time with
   * postExecutionThreadProvider.
   */
  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Feeds the seven screen side use cases: GetProgramList, GetScreenList, GetScreenMsg,
   * GetCurrentProgram, GetDeleteProgram, GetMessageList and GetDeleteMessage.
   */
  private Provider<ScreenRepository> screenRepositoryProvider;

  /**
   * Feeds the nine upload, send, check and process use cases, from GetUploadImg through
   * GetResendProgram.
   */
  private Provider<ProgramCommitRepository> programCommitRepositoryProvider;

  /**
   * Used by just the two download use cases, DownLoadHtml and DownLoadImg.
   */
  private Provider<TemplateRepository> templateRepositoryProvider;

  /**
   * Each use case appears twice below: a provider of its concrete class and a UseCase typed
   * provider built from it through the module, and presenters receive only the UseCase typed one.
   */
  private Provider<GetProgramList> getProgramListProvider;

  /**
   * Shared by SelectedScreenPresenter and ProgramItemPresenter, so both draw their program list
   * use case from the same module method.
   */
  private Provider<UseCase> provideGetProgramListUseCaseProvider;

  private Provider<GetScreenList> getScreenListProvider;

  /**
   * The most shared use case provider in the graph: SelectedScreenPresenter, WebPresenter2 and
   * NewsPresenter all take it.
   */
  private Provider<UseCase> provideGetScreenListUseCaseProvider;

  private Provider<SelectedScreenPresenter> selectedScreenPresenterProvider;

  private MembersInjector<ScreenSelectedActivity> screenSelectedActivityMembersInjector;

  /**
   * Handed to WebPresenter2_Factory rather than to an activity, so the presenter receives the two
   * helpers as injected fields besides its constructor arguments.
   */
  private MembersInjector<WebPresenter2> webPresenter2MembersInjector;

  private Provider<DownLoadHtml> downLoadHtmlProvider;

  private Provider<UseCase> provideDownLoadHtmlUseCaseProvider;

  private Provider<DownLoadImg> downLoadImgProvider;

  private Provider<UseCase> provideDownLoadImgUseCaseProvider;

  private Provider<GetUploadImg> getUploadImgProvider;

  private Provider<UseCase> provideUploadImgUseCaseProvider;

  private Provider<GetUploadProgramImg> getUploadProgramImgProvider;

  private Provider<UseCase> provideUploadProgramImgUseCaseProvider;

  private Provider<GetUploadAdarea> getUploadAdareaProvider;

  private Provider<UseCase> provideUploadAdareaUseCaseProvider;

  private Provider<GetSendProgram> getSendProgramProvider;

  private Provider<UseCase> provideSendProgramUseCaseProvider;

  private Provider<GetCheckProgram> getCheckProgramProvider;

  private Provider<UseCase> provideCheckProgramUseCaseProvider;

  /**
   * Receives eight UseCase providers at once; see the note at its assignment about argument order.
   */
  private Provider<WebPresenter2> webPresenter2Provider;

  private MembersInjector<WebActivity2> webActivity2MembersInjector;

  private Provider<GetProcessAll> getProcessAllProvider;

  private Provider<UseCase> provideGetProcessAllProvider;

  private Provider<GetProcessByProgramName> getProcessByProgramNameProvider;

  private Provider<UseCase> provideGetProcessByProgramNameProvider;

  private Provider<GetDeleteProcess> getDeleteProcessProvider;

  private Provider<UseCase> provideGetDeleteProcessProvider;

  private Provider<GetResendProgram> getResendProgramProvider;

  private Provider<UseCase> provideGetResendProgramProvider;

  private Provider<SendStatusPresenter> sendStatusPresenterProvider;

  private MembersInjector<SendStatusActivity> sendStatusActivityMembersInjector;

  private Provider<GetScreenMsg> getScreenMsgProvider;

  /**
   * Wraps getScreenMsgProvider, and its only consumer is TestProgramListPresenter.
   */
  private Provider<UseCase> provideScreenSettingUseCaseProvider;

  private Provider<TestProgramListPresenter> testProgramListPresenterProvider;

  private MembersInjector<TestProgramListActivity> testProgramListActivityMembersInjector;

  private Provider<GetCurrentProgram> getCurrentProgramProvider;

  private Provider<UseCase> provideCurrentProgramUseCaseProvider;

  private Provider<GetDeleteProgram> getDeleteProgramProvider;

  /**
   * Consumed only by ProgramItemPresenter, as its third UseCase argument.
   */
  private Provider<UseCase> providGetDeleteProgramProvider;

  private Provider<ProgramItemPresenter> programItemPresenterProvider;

  private Provider<ProgramListAdapter> programListAdapterProvider;

  private MembersInjector<ProgramItemFragment> programItemFragmentMembersInjector;

  private Provider<GetMessageList> getMessageListProvider;

  private Provider<UseCase> provideGetMessageListUseCaseProvider;

  private Provider<GetDeleteMessage> getDeleteMessageProvider;

  private Provider<UseCase> provideDeleteMessageUseCaseProvider;

  private Provider<NewsItemPresenter> newsItemPresenterProvider;

  private Provider<NewsListAdapter> newsListAdapterProvider;

  private MembersInjector<ProgramNewsItemFragment> programNewsItemFragmentMembersInjector;

  private Provider<NewsPresenter> newsPresenterProvider;

  private MembersInjector<NewsFragment> newsFragmentMembersInjector;

  /**
   * Private, so the only way in is Builder.build, which has already ensured applicationComponent
   * is non-null; the assert adds a check only when assertions are enabled.
   */
  private DaggerProgramCommitComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for callers; a fresh Builder has no module or application component set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures the current value of the provider fields it is given, so a field
   * must be assigned before any later factory reads it; moving, for example, the presenter
   * assignments above the use case assignments would hand the factories null providers. Nothing
   * here calls into the ApplicationComponent yet: the bridges only store the reference, and
   * repository or thread lookups happen when a provider's get() runs during inject.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each bridge keeps the builder's applicationComponent and asks it for its value on every
    // get(), so repository and thread values come from the application component at injection
    // time, not at build time.
    this.contextProvider =
        new com_renroria_classring_presentation_internal_di_components_ApplicationComponent_context(
            builder.applicationComponent);

    this.threadExecutorProvider =
        new com_renroria_classring_presentation_internal_di_components_ApplicationComponent_threadExecutor(
            builder.applicationComponent);

    this.postExecutionThreadProvider =
        new com_renroria_classring_presentation_internal_di_components_ApplicationComponent_postExecutionThread(
            builder.applicationComponent);

    this.screenRepositoryProvider =
        new com_renroria_classring_presentation_internal_di_components_ApplicationComponent_screenRepository(
            builder.applicationComponent);

    this.programCommitRepositoryProvider =
        new com_renroria_classring_presentation_internal_di_components_ApplicationComponent_programCommitRepository(
            builder.applicationComponent);

    this.templateRepositoryProvider =
        new com_renroria_classring_presentation_internal_di_components_ApplicationComponent_templateRepository(
            builder.applicationComponent);

    // The noOp injector means the use case has no injected fields of its own. The three remaining
    // providers are all different types, so placing them in the wrong order would fail to compile
    // rather than misroute a dependency; note that DownLoadHtml and GetUploadProgramImg take the
    // threads first and the repository last.
    this.getProgramListProvider =
        GetProgramList_Factory.create(
            MembersInjectors.noOp(),
            screenRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    // The module passed here is the one from the builder, either the caller's or the default
    // created in build(), and its provides method is what turns the concrete GetProgramList into a
    // UseCase.
    this.provideGetProgramListUseCaseProvider =
        ProgramCommitModule_ProvideGetProgramListUseCaseFactory.create(
            builder.programCommitModule, getProgramListProvider);

    this.getScreenListProvider =
        GetScreenList_Factory.create(
            MembersInjectors.noOp(),
            screenRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.provideGetScreenListUseCaseProvider =
        ProgramCommitModule_ProvideGetScreenListUseCaseFactory.create(
            builder.programCommitModule, getScreenListProvider);

    // Both arguments before the mapper are Provider<UseCase>, so the compiler cannot catch them
    // being swapped; the presenter would then receive the screen list use case where it expects
    // the program list one.
    this.selectedScreenPresenterProvider =
        SelectedScreenPresenter_Factory.create(
            provideGetProgramListUseCaseProvider,
            provideGetScreenListUseCaseProvider,
            ScreenModelDataMapper_Factory.create());

    // The noOp supertype injector means nothing is injected for ScreenSelectedActivity's
    // superclass; only the presenter field is set.
    this.screenSelectedActivityMembersInjector =
        ScreenSelectedActivity_MembersInjector.create(
            MembersInjectors.noOp(), selectedScreenPresenterProvider);

    // These helper factories are separate instances from the ones passed to WebPresenter2_Factory
    // further down, since create() is called again there.
    this.webPresenter2MembersInjector =
        WebPresenter2_MembersInjector.create(
            EditTemplateHelper_Factory.create(), ProgramImgDownHelper_Factory.create());

    // DownLoadHtml and DownLoadImg are the only use cases wired to templateRepositoryProvider.
    this.downLoadHtmlProvider =
        DownLoadHtml_Factory.create(
            MembersInjectors.noOp(),
            threadExecutorProvider,
            postExecutionThreadProvider,
            templateRepositoryProvider);

    this.provideDownLoadHtmlUseCaseProvider =
        ProgramCommitModule_ProvideDownLoadHtmlUseCaseFactory.create(
            builder.programCommitModule, downLoadHtmlProvider);

    this.downLoadImgProvider =
        DownLoadImg_Factory.create(
            MembersInjectors.noOp(),
            threadExecutorProvider,
            postExecutionThreadProvider,
            templateRepositoryProvider);

    this.provideDownLoadImgUseCaseProvider =
        ProgramCommitModule_ProvideDownLoadImgUseCaseFactory.create(
            builder.programCommitModule, downLoadImgProvider);

    // Upload, send and check use cases all read the same programCommitRepositoryProvider, which
    // resolves the repository from the application component on each get().
    this.getUploadImgProvider =
        GetUploadImg_Factory.create(
            MembersInjectors.noOp(),
            programCommitRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.provideUploadImgUseCaseProvider =
        ProgramCommitModule_ProvideUploadImgUseCaseFactory.create(
            builder.programCommitModule, getUploadImgProvider);

    // Argument order differs from its neighbours: threads first, repository last, matching this
    // factory's create signature.
    this.getUploadProgramImgProvider =
        GetUploadProgramImg_Factory.create(
            MembersInjectors.noOp(),
            threadExecutorProvider,
            postExecutionThreadProvider,
            programCommitRepositoryProvider);

    this.provideUploadProgramImgUseCaseProvider =
        ProgramCommitModule_ProvideUploadProgramImgUseCaseFactory.create(
            builder.programCommitModule, getUploadProgramImgProvider);

    this.getUploadAdareaProvider =
        GetUploadAdarea_Factory.create(
            MembersInjectors.noOp(),
            programCommitRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.provideUploadAdareaUseCaseProvider =
        ProgramCommitModule_ProvideUploadAdareaUseCaseFactory.create(
            builder.programCommitModule, getUploadAdareaProvider);

    this.getSendProgramProvider =
        GetSendProgram_Factory.create(
            MembersInjectors.noOp(),
            programCommitRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.provideSendProgramUseCaseProvider =
        ProgramCommitModule_ProvideSendProgramUseCaseFactory.create(
            builder.programCommitModule, getSendProgramProvider);

    this.getCheckProgramProvider =
        GetCheckProgram_Factory.create(
            MembersInjectors.noOp(),
            programCommitRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.provideCheckProgramUseCaseProvider =
        ProgramCommitModule_ProvideCheckProgramUseCaseFactory.create(
            builder.programCommitModule, getCheckProgramProvider);

    // Eight of the arguments are Provider<UseCase>, so their positions are the only thing that
    // decides which use case the presenter uses for download, upload, send, screen list and check;
    // reordering them compiles but silently swaps behaviour. The screen list provider here is the
    // same one built for the screen picker.
    this.webPresenter2Provider =
        WebPresenter2_Factory.create(
            webPresenter2MembersInjector,
            provideDownLoadHtmlUseCaseProvider,
            provideDownLoadImgUseCaseProvider,
            provideUploadImgUseCaseProvider,
            provideUploadProgramImgUseCaseProvider,
            provideUploadAdareaUseCaseProvider,
            provideSendProgramUseCaseProvider,
            provideGetScreenListUseCaseProvider,
            provideCheckProgramUseCaseProvider,
            EditTemplateHelper_Factory.create(),
            ProgramImgDownHelper_Factory.create());

    // WebActivity2 gets only the presenter; the presenter's own field injection happens inside
    // webPresenter2Provider through the injector created earlier.
    this.webActivity2MembersInjector =
        WebActivity2_MembersInjector.create(MembersInjectors.noOp(), webPresenter2Provider);

    // The four process use cases below feed SendStatusPresenter and nothing else in this graph.
    this.getProcessAllProvider =
        GetProcessAll_Factory.create(
            MembersInjectors.noOp(),
            programCommitRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.provideGetProcessAllProvider =
        ProgramCommitModule_ProvideGetProcessAllFactory.create(
            builder.programCommitModule, getProcessAllProvider);

    this.getProcessByProgramNameProvider =
        GetProcessByProgramName_Factory.create(
            MembersInjectors.noOp(),
            programCommitRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.provideGetProcessByProgramNameProvider =
        ProgramCommitModule_ProvideGetProcessByProgramNameFactory.create(
            builder.programCommitModule, getProcessByProgramNameProvider);

    this.getDeleteProcessProvider =
        GetDeleteProcess_Factory.create(
            MembersInjectors.noOp(),
            programCommitRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.provideGetDeleteProcessProvider =
        ProgramCommitModule_ProvideGetDeleteProcessFactory.create(
            builder.programCommitModule, getDeleteProcessProvider);

    this.getResendProgramProvider =
        GetResendProgram_Factory.create(
            MembersInjectors.noOp(),
            programCommitRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.provideGetResendProgramProvider =
        ProgramCommitModule_ProvideGetResendProgramFactory.create(
            builder.programCommitModule, getResendProgramProvider);

    // Four Provider<UseCase> arguments in a row: the order all, by program name, delete, resend
    // must match the presenter's constructor because a swap compiles without complaint.
    this.sendStatusPresenterProvider =
        SendStatusPresenter_Factory.create(
            provideGetProcessAllProvider,
            provideGetProcessByProgramNameProvider,
            provideGetDeleteProcessProvider,
            provideGetResendProgramProvider,
            ProgramModelDataMapper_Factory.create());

    this.sendStatusActivityMembersInjector =
        SendStatusActivity_MembersInjector.create(
            MembersInjectors.noOp(), sendStatusPresenterProvider);

    // GetScreenMsg reads the screen repository like the other screen side use cases, not the
    // program commit repository.
    this.getScreenMsgProvider =
        GetScreenMsg_Factory.create(
            MembersInjectors.noOp(),
            screenRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.provideScreenSettingUseCaseProvider =
        ProgramCommitModule_ProvideScreenSettingUseCaseFactory.create(
            builder.programCommitModule, getScreenMsgProvider);

    // ProvideScreenSettingUseCaseFactory hands out the GetScreenMsg (module.asScreenMsgUseCase).
    this.testProgramListPresenterProvider =
        TestProgramListPresenter_Factory.create(
            provideScreenSettingUseCaseProvider, ScreenModelDataMapper_Factory.create());

    this.testProgramListActivityMembersInjector =
        TestProgramListActivity_MembersInjector.create(
            MembersInjectors.noOp(), testProgramListPresenterProvider);

    // Current program and delete program use cases feed only ProgramItemPresenter.
    this.getCurrentProgramProvider =
        GetCurrentProgram_Factory.create(
            MembersInjectors.noOp(),
            screenRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.provideCurrentProgramUseCaseProvider =
        ProgramCommitModule_ProvideCurrentProgramUseCaseFactory.create(
            builder.programCommitModule, getCurrentProgramProvider);

    this.getDeleteProgramProvider =
        GetDeleteProgram_Factory.create(
            MembersInjectors.noOp(),
            screenRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.providGetDeleteProgramProvider =
        ProgramCommitModule_ProvidGetDeleteProgramFactory.create(
            builder.programCommitModule, getDeleteProgramProvider);

    // Reuses the program list use case provider built for the screen picker, followed by current
    // program and delete program; all three are Provider<UseCase>, so their order is not checked
    // by the compiler.
    this.programItemPresenterProvider =
        ProgramItemPresenter_Factory.create(
            provideGetProgramListUseCaseProvider,
            provideCurrentProgramUseCaseProvider,
            providGetDeleteProgramProvider,
            ProgramModelDataMapper_Factory.create());

    // The adapter's only dependency is the Context from the application component; its noOp
    // injector means it has no injected fields.
    this.programListAdapterProvider =
        ProgramListAdapter_Factory.create(MembersInjectors.noOp(), contextProvider);

    // The fragment receives both a presenter and an adapter, each produced by its own provider
    // when injection runs.
    this.programItemFragmentMembersInjector =
        ProgramItemFragment_MembersInjector.create(
            MembersInjectors.noOp(), programItemPresenterProvider, programListAdapterProvider);

    // Message list and delete message use cases feed only NewsItemPresenter.
    this.getMessageListProvider =
        GetMessageList_Factory.create(
            MembersInjectors.noOp(),
            screenRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.provideGetMessageListUseCaseProvider =
        ProgramCommitModule_ProvideGetMessageListUseCaseFactory.create(
            builder.programCommitModule, getMessageListProvider);

    this.getDeleteMessageProvider =
        GetDeleteMessage_Factory.create(
            MembersInjectors.noOp(),
            screenRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.provideDeleteMessageUseCaseProvider =
        ProgramCommitModule_ProvideDeleteMessageUseCaseFactory.create(
            builder.programCommitModule, getDeleteMessageProvider);

    // List comes before delete, both as Provider<UseCase>, so keeping that order is what gives the
    // presenter the right use case for each action.
    this.newsItemPresenterProvider =
        NewsItemPresenter_Factory.create(
            provideGetMessageListUseCaseProvider,
            provideDeleteMessageUseCaseProvider,
            NewsModelDataMapper_Factory.create());

    this.newsListAdapterProvider =
        NewsListAdapter_Factory.create(MembersInjectors.noOp(), contextProvider);

    this.programNewsItemFragmentMembersInjector =
        ProgramNewsItemFragment_MembersInjector.create(
            MembersInjectors.noOp(), newsItemPresenterProvider, newsListAdapterProvider);

    // NewsPresenter needs only the shared screen list use case and takes no mapper.
    this.newsPresenterProvider = NewsPresenter_Factory.create(provideGetScreenListUseCaseProvider);

    this.newsFragmentMembersInjector =
        NewsFragment_MembersInjector.create(MembersInjectors.noOp(), newsPresenterProvider);
  }

  /**
   * Each inject method forwards to the members injector prepared in initialize, which calls get()
   * on the presenter provider and, through it, on the use case, repository and thread providers
   * down the chain.
   */
  @Override
  public void inject(ScreenSelectedActivity screenSelectedActivity) {
    screenSelectedActivityMembersInjector.injectMembers(screenSelectedActivity);
  }

  /**
   * The editor screen triggers the largest chain: eight use cases plus the presenter's helper
   * fields.
   */
  @Override
  public void inject(WebActivity2 webActivity2) {
    webActivity2MembersInjector.injectMembers(webActivity2);
  }

  @Override
  public void inject(SendStatusActivity sendStatusActivity) {
    sendStatusActivityMembersInjector.injectMembers(sendStatusActivity);
  }

  @Override
  public void inject(TestProgramListActivity testProgramListActivity) {
    testProgramListActivityMembersInjector.injectMembers(testProgramListActivity);
  }

  /**
   * Fills two fields, presenter and adapter, so one injection pulls from both the screen
   * repository chain and the Context bridge.
   */
  @Override
  public void inject(ProgramItemFragment programItemFragment) {
    programItemFragmentMembersInjector.injectMembers(programItemFragment);
  }

  @Override
  public void inject(ProgramNewsItemFragment programNewsItemFragment) {
    programNewsItemFragmentMembersInjector.injectMembers(programNewsItemFragment);
  }

  /**
   * NewsFragment's chain reaches only the screen repository and the two threads through the screen
   * list use case.
   */
  @Override
  public void inject(NewsFragment newsFragment) {
    newsFragmentMembersInjector.injectMembers(newsFragment);
  }

  /**
   * Holds the two inputs the graph needs; setters return the builder for chaining, and calling a
   * setter twice keeps the last value.
   */
  public static final class Builder {
    private ProgramCommitModule programCommitModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing module is replaced with a default ProgramCommitModule, but a missing application
     * component stops the build with an IllegalStateException naming ApplicationComponent, because
     * every repository and thread comes from it.
     */
    public ProgramCommitComponent build() {
      if (programCommitModule == null) {
        this.programCommitModule = new ProgramCommitModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProgramCommitComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. For more, see https://google.github.io/dagger/unused-modules.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // The argument is only checked for null and then dropped; passing null still throws, even
      // though the module is never stored.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder programCommitModule(ProgramCommitModule programCommitModule) {
      // The null check runs here, so a null module fails at the setter instead of being silently
      // replaced with the default in build().
      this.programCommitModule = Preconditions.checkNotNull(programCommitModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejecting null here means build() only sees null when this setter was never called.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts the application component's context() to a Provider so the adapter factories can ask
   * for it lazily.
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
      // A null return from the application component becomes an exception at injection time, with
      // the given message, instead of a null reaching an adapter.
      return Preconditions.checkNotNull(
          applicationComponent.context(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same bridge pattern for the background executor shared by every use case factory.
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
      // The executor is looked up anew on every get(), so this class keeps no executor of its own.
      return Preconditions.checkNotNull(
          applicationComponent.threadExecutor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridge for the thread that use case results are delivered on, passed to every use case factory
   * alongside the executor.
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
   * Bridge for the screen repository used by the seven screen side use cases.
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
      // Each call asks the application component again; whether the same repository comes back
      // depends on that component, not on this class.
      return Preconditions.checkNotNull(
          applicationComponent.screenRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridge for the repository behind upload, send, check and process use cases.
   */
  private static class com_renroria_classring_presentation_internal_di_components_ApplicationComponent_programCommitRepository
      implements Provider<ProgramCommitRepository> {
    private final ApplicationComponent applicationComponent;

    com_renroria_classring_presentation_internal_di_components_ApplicationComponent_programCommitRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ProgramCommitRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.programCommitRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridge for the template repository, read only by the two download use cases.
   */
  private static class com_renroria_classring_presentation_internal_di_components_ApplicationComponent_templateRepository
      implements Provider<TemplateRepository> {
    private final ApplicationComponent applicationComponent;

    com_renroria_classring_presentation_internal_di_components_ApplicationComponent_templateRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TemplateRepository get() {
      // Same null guard as the other bridges: a null repository fails with an exception here
      // rather than inside a download use case.
      return Preconditions.checkNotNull(
          applicationComponent.templateRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
