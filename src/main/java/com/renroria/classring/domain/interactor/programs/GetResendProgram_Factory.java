/*
 * Supplies GetResendProgram objects to Dagger. The constructor holds four providers. On each
 * get(), a ProgramCommitRepository, an executor and a post-execution thread come from them to
 * construct a new use case, which the members injector then handles. create provides the same
 * construction as a static method.
 */
package com.renroria.classring.domain.interactor.programs;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.repository.repository.ProgramCommitRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetResendProgram_Factory implements Factory<GetResendProgram> {
  private final MembersInjector<GetResendProgram> membersInjector;
  private final Provider<ProgramCommitRepository> repositoryProvider;
  private final Provider<ThreadExecutor> executorProvider;
  private final Provider<PostExecutionThread> threadProvider;

  public GetResendProgram_Factory(
      MembersInjector<GetResendProgram> membersInjector,
      Provider<ProgramCommitRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider) {
    // Enforced only under enabled assertions; otherwise a null provider is kept and throws a
    // NullPointerException on the first get().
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
  public GetResendProgram get() {
    // The repository leads, matching GetResendProgram's constructor. The program name and both ids
    // stay unset until setArguments is called on the returned object.
    GetResendProgram instance = new GetResendProgram(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetResendProgram> create(
      MembersInjector<GetResendProgram> membersInjector,
      Provider<ProgramCommitRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider) {
    return new GetResendProgram_Factory(membersInjector, repositoryProvider, executorProvider, threadProvider);
  }
}
