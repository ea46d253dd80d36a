/*
 * Dagger factory that produces GetAllPublishClassCircleProgressMobile instances. The constructor
 * keeps four providers. Each get() call pulls an executor, a post-execution thread and a
 * repository from them, constructs a fresh use case, then runs the members injector on it. No
 * instance is cached, so every caller gets its own object with its own argument fields.
 */
package com.renroria.classring.domain.interactor.classcircle;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.repository.repository.CircleClassRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllPublishClassCircleProgressMobile_Factory implements Factory<GetAllPublishClassCircleProgressMobile> {
  private final MembersInjector<GetAllPublishClassCircleProgressMobile> membersInjector;
  private final Provider<ThreadExecutor> executorProvider;
  private final Provider<PostExecutionThread> threadProvider;
  private final Provider<CircleClassRepository> repositoryProvider;

  public GetAllPublishClassCircleProgressMobile_Factory(
      MembersInjector<GetAllPublishClassCircleProgressMobile> membersInjector,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<CircleClassRepository> repositoryProvider) {
    // These asserts fire only when the JVM runs with assertions enabled; otherwise a null provider
    // is stored and surfaces later as a NullPointerException inside get().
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
  public GetAllPublishClassCircleProgressMobile get() {
    GetAllPublishClassCircleProgressMobile instance = new GetAllPublishClassCircleProgressMobile(
        executorProvider.get(), threadProvider.get(), repositoryProvider.get());
    // Members injection must follow construction because it needs the finished object to set its
    // injectable members on.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetAllPublishClassCircleProgressMobile> create(
      MembersInjector<GetAllPublishClassCircleProgressMobile> membersInjector,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<CircleClassRepository> repositoryProvider) {
    return new GetAllPublishClassCircleProgressMobile_Factory(
        membersInjector, executorProvider, threadProvider, repositoryProvider);
  }
}
