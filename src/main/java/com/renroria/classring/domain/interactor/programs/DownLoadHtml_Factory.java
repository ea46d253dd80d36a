/*
 * Supplies DownLoadHtml objects through the Dagger Factory interface. The constructor keeps four
 * providers. Each get() call pulls an executor, a post-execution thread and a TemplateRepository
 * from them, constructs a new use case and hands it to the members injector. The static create
 * method wraps the constructor.
 */
package com.renroria.classring.domain.interactor.programs;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.repository.repository.TemplateRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownLoadHtml_Factory implements Factory<DownLoadHtml> {
  private final MembersInjector<DownLoadHtml> membersInjector;
  private final Provider<ThreadExecutor> executorProvider;
  private final Provider<PostExecutionThread> threadProvider;
  private final Provider<TemplateRepository> repositoryProvider;

  public DownLoadHtml_Factory(
      MembersInjector<DownLoadHtml> membersInjector,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<TemplateRepository> repositoryProvider) {
    // These asserts run only when the JVM has assertions enabled; with them off, a null provider
    // is stored as is and fails with a NullPointerException once get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert threadProvider != null;
    this.threadProvider = threadProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DownLoadHtml get() {
    // Arguments follow DownLoadHtml's constructor order: executor, thread, then repository. The
    // URL and target file stay null until setArguments is called on the returned object.
    DownLoadHtml instance = new DownLoadHtml(executorProvider.get(), threadProvider.get(), repositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DownLoadHtml> create(
      MembersInjector<DownLoadHtml> membersInjector,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<TemplateRepository> repositoryProvider) {
    return new DownLoadHtml_Factory(membersInjector, executorProvider, threadProvider, repositoryProvider);
  }
}
