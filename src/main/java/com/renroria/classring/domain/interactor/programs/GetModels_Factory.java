/*
 * A Dagger factory that makes a fresh GetModels on each get. It pulls a repository, an executor
 * and a post-execution thread from its providers, passes them to the constructor, and then runs
 * the members injector on the new object before returning it.
 */
package com.renroria.classring.domain.interactor.programs;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.repository.repository.TemplateRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetModels_Factory implements Factory<GetModels> {
  private final MembersInjector<GetModels> membersInjector;
  private final Provider<TemplateRepository> repositoryProvider;
  private final Provider<ThreadExecutor> executorProvider;
  private final Provider<PostExecutionThread> threadProvider;

  public GetModels_Factory(
      MembersInjector<GetModels> membersInjector,
      Provider<TemplateRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider) {
    // These asserts reject null providers only when Java assertions are enabled; otherwise a null
    // shows up as a NullPointerException at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert threadProvider != null;
    this.threadProvider = threadProvider;
  }

  @Override
  public GetModels get() {
    // The arguments follow the constructor's order: repository, executor, thread. Each provider's
    // get is called again for every instance, so any sharing depends on how those providers are
    // scoped.
    GetModels instance = new GetModels(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetModels> create(
      MembersInjector<GetModels> membersInjector,
      Provider<TemplateRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider) {
    return new GetModels_Factory(membersInjector, repositoryProvider, executorProvider, threadProvider);
  }
}
