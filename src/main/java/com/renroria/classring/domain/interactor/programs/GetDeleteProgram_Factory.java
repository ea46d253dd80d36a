/*
 * Supplies GetDeleteProgram use cases to Dagger. The constructor records four providers. Each
 * get() takes a ScreenRepository, an executor and a thread from them, constructs a new object and
 * passes it through the members injector. create is the static form of the constructor.
 */
package com.renroria.classring.domain.interactor.programs;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDeleteProgram_Factory implements Factory<GetDeleteProgram> {
  private final MembersInjector<GetDeleteProgram> membersInjector;
  private final Provider<ScreenRepository> repositoryProvider;
  private final Provider<ThreadExecutor> executorProvider;
  private final Provider<PostExecutionThread> threadProvider;

  public GetDeleteProgram_Factory(
      MembersInjector<GetDeleteProgram> membersInjector,
      Provider<ScreenRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider) {
    // The asserts are evaluated only when assertions are switched on; otherwise a null provider
    // slips through and fails at the first get().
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
  public GetDeleteProgram get() {
    // This call compiles although GetDeleteProgram's constructor is protected, because the factory
    // is in the same package.
    GetDeleteProgram instance = new GetDeleteProgram(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetDeleteProgram> create(
      MembersInjector<GetDeleteProgram> membersInjector,
      Provider<ScreenRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider) {
    return new GetDeleteProgram_Factory(membersInjector, repositoryProvider, executorProvider, threadProvider);
  }
}
