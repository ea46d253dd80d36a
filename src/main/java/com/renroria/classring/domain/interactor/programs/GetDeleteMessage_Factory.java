/*
 * Creates GetDeleteMessage objects for Dagger. The four providers stored by the constructor are
 * consulted on each get(), which constructs a new use case from a ScreenRepository, an executor
 * and a thread, then lets the members injector finish it. create offers the same wiring as a
 * static call.
 */
package com.renroria.classring.domain.interactor.programs;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDeleteMessage_Factory implements Factory<GetDeleteMessage> {
  private final MembersInjector<GetDeleteMessage> membersInjector;
  private final Provider<ScreenRepository> repositoryProvider;
  private final Provider<ThreadExecutor> executorProvider;
  private final Provider<PostExecutionThread> threadProvider;

  public GetDeleteMessage_Factory(
      MembersInjector<GetDeleteMessage> membersInjector,
      Provider<ScreenRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider) {
    // Null checks here depend on assertions being enabled; with them off, a null provider is
    // retained and only breaks when get() calls it.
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
  public GetDeleteMessage get() {
    // The repository leads, as GetDeleteMessage's constructor expects. The teid, user id and
    // message id remain unset until the caller's setArguments.
    GetDeleteMessage instance = new GetDeleteMessage(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetDeleteMessage> create(
      MembersInjector<GetDeleteMessage> membersInjector,
      Provider<ScreenRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider) {
    return new GetDeleteMessage_Factory(membersInjector, repositoryProvider, executorProvider, threadProvider);
  }
}
