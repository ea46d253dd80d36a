/*
 * Dagger factory for GetSendPublishClassCircleMobile. The constructor captures a members injector
 * and providers for the executor, the post-execution thread and the repository. get() resolves
 * those three providers and calls the protected use-case constructor, which the factory can reach
 * because both share a package, then applies members injection. A fresh use case is returned on
 * each call.
 */
package com.renroria.classring.domain.interactor.classcircle;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.repository.repository.CircleClassRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSendPublishClassCircleMobile_Factory implements Factory<GetSendPublishClassCircleMobile> {
  private final MembersInjector<GetSendPublishClassCircleMobile> membersInjector;
  private final Provider<ThreadExecutor> executorProvider;
  private final Provider<PostExecutionThread> threadProvider;
  private final Provider<CircleClassRepository> repositoryProvider;

  public GetSendPublishClassCircleMobile_Factory(
      MembersInjector<GetSendPublishClassCircleMobile> membersInjector,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<CircleClassRepository> repositoryProvider) {
    // These asserts are skipped unless assertions are enabled, so in a normal run a null argument
    // is stored without complaint and fails only when get() dereferences it.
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
  public GetSendPublishClassCircleMobile get() {
    // Providers are queried in constructor-parameter order: executor, thread, repository.
    GetSendPublishClassCircleMobile instance =
        new GetSendPublishClassCircleMobile(
            executorProvider.get(), threadProvider.get(), repositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetSendPublishClassCircleMobile> create(
      MembersInjector<GetSendPublishClassCircleMobile> membersInjector,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<CircleClassRepository> repositoryProvider) {
    return new GetSendPublishClassCircleMobile_Factory(
        membersInjector, executorProvider, threadProvider, repositoryProvider);
  }
}
