/*
 * Dagger factory for GetrePublishPublishClassCircleMobile. It holds a members injector and
 * providers for the executor, the post-execution thread and the repository. get() resolves the
 * three providers and calls the protected constructor, which the factory can reach from the same
 * package, then applies members injection to the result. A new instance is returned per call, so
 * callers holding different instances never share argument state.
 */
package com.renroria.classring.domain.interactor.classcircle;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.repository.repository.CircleClassRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetrePublishPublishClassCircleMobile_Factory implements Factory<GetrePublishPublishClassCircleMobile> {
  private final MembersInjector<GetrePublishPublishClassCircleMobile> membersInjector;
  private final Provider<ThreadExecutor> executorProvider;
  private final Provider<PostExecutionThread> threadProvider;
  private final Provider<CircleClassRepository> repositoryProvider;

  public GetrePublishPublishClassCircleMobile_Factory(
      MembersInjector<GetrePublishPublishClassCircleMobile> membersInjector,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<CircleClassRepository> repositoryProvider) {
    // Each assert checks only when assertions are enabled; otherwise a null argument is stored and
    // fails later in get().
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
  public GetrePublishPublishClassCircleMobile get() {
    GetrePublishPublishClassCircleMobile instance =
        new GetrePublishPublishClassCircleMobile(
            executorProvider.get(), threadProvider.get(), repositoryProvider.get());
    // Injection must come after the constructor, which needs the three resolved dependencies
    // first.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetrePublishPublishClassCircleMobile> create(
      MembersInjector<GetrePublishPublishClassCircleMobile> membersInjector,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<CircleClassRepository> repositoryProvider) {
    return new GetrePublishPublishClassCircleMobile_Factory(
        membersInjector, executorProvider, threadProvider, repositoryProvider);
  }
}
