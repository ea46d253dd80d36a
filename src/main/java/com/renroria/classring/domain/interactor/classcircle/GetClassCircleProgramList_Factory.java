/*
 * Dagger factory for GetClassCircleProgramList. It holds a members injector plus providers for the
 * executor, the post-execution thread and the repository. get() resolves all three providers and
 * calls the protected constructor, which the factory can reach because it shares the package, then
 * injects members into the result.
 */
package com.renroria.classring.domain.interactor.classcircle;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.repository.repository.CircleClassRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetClassCircleProgramList_Factory implements Factory<GetClassCircleProgramList> {
  private final MembersInjector<GetClassCircleProgramList> membersInjector;
  private final Provider<ThreadExecutor> executorProvider;
  private final Provider<PostExecutionThread> threadProvider;
  private final Provider<CircleClassRepository> repositoryProvider;

  public GetClassCircleProgramList_Factory(
      MembersInjector<GetClassCircleProgramList> membersInjector,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<CircleClassRepository> repositoryProvider) {
    // Null checks here run only when assertions are enabled; without them a null provider is kept
    // and fails on first use in get().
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
  public GetClassCircleProgramList get() {
    // A new instance is built on every call; nothing is reused between calls.
    GetClassCircleProgramList instance =
        new GetClassCircleProgramList(
            executorProvider.get(), threadProvider.get(), repositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Returns a new factory typed as Factory, forwarding the four arguments to the constructor
   * unchanged.
   */
  public static Factory<GetClassCircleProgramList> create(
      MembersInjector<GetClassCircleProgramList> membersInjector,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<CircleClassRepository> repositoryProvider) {
    return new GetClassCircleProgramList_Factory(
        membersInjector, executorProvider, threadProvider, repositoryProvider);
  }
}
