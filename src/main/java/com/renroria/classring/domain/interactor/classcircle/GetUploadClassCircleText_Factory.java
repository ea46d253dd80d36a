/*
 * Dagger factory for GetUploadClassCircleText. It keeps a members injector and providers for the
 * executor, the post-execution thread and the repository. get() draws one value from each provider
 * and constructs a new use case through the protected constructor, which is visible within the
 * package, then lets the members injector complete it. Each call returns a distinct instance.
 */
package com.renroria.classring.domain.interactor.classcircle;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.repository.repository.CircleClassRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUploadClassCircleText_Factory implements Factory<GetUploadClassCircleText> {
  private final MembersInjector<GetUploadClassCircleText> membersInjector;
  private final Provider<ThreadExecutor> executorProvider;
  private final Provider<PostExecutionThread> threadProvider;
  private final Provider<CircleClassRepository> repositoryProvider;

  public GetUploadClassCircleText_Factory(
      MembersInjector<GetUploadClassCircleText> membersInjector,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<CircleClassRepository> repositoryProvider) {
    // Assertions are checked only when enabled; otherwise a null provider passes here and fails on
    // use in get().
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
  public GetUploadClassCircleText get() {
    GetUploadClassCircleText instance =
        new GetUploadClassCircleText(
            executorProvider.get(), threadProvider.get(), repositoryProvider.get());
    // Done after construction because injection operates on an existing object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creator delegating to the constructor with the same four arguments.
   */
  public static Factory<GetUploadClassCircleText> create(
      MembersInjector<GetUploadClassCircleText> membersInjector,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<CircleClassRepository> repositoryProvider) {
    return new GetUploadClassCircleText_Factory(
        membersInjector, executorProvider, threadProvider, repositoryProvider);
  }
}
