/*
 * Produces GetUploadImg objects for injection. Each get() call reads one value from each of the
 * three providers, calls the public constructor with repository, executor and thread in that
 * order, and then passes the new object through the MembersInjector. The providers and the
 * injector live in final fields set once by the constructor and are shared across all instances
 * built. create offers the same construction as a static method returning Factory.
 */
package com.renroria.classring.domain.interactor.programs;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.repository.repository.ProgramCommitRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUploadImg_Factory implements Factory<GetUploadImg> {
    private final MembersInjector<GetUploadImg> membersInjector;
    private final Provider<ProgramCommitRepository> repositoryProvider;
    private final Provider<ThreadExecutor> executorProvider;
    private final Provider<PostExecutionThread> threadProvider;

    public GetUploadImg_Factory(MembersInjector<GetUploadImg> membersInjector, Provider<ProgramCommitRepository> repositoryProvider,
                                Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
        // Enforced only under -ea. With assertions disabled, a null is accepted here and the first
        // get() fails with a NullPointerException.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert executorProvider != null;
        this.executorProvider = executorProvider;
        assert threadProvider != null;
        this.threadProvider = threadProvider;
    }

    public static Factory<GetUploadImg> create(MembersInjector<GetUploadImg> membersInjector,
                                               Provider<ProgramCommitRepository> repositoryProvider,
                                               Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
        return new GetUploadImg_Factory(membersInjector, repositoryProvider, executorProvider, threadProvider);
    }

    @Override
    public GetUploadImg get() {
        // Every call creates a new use case, so argument fields set on an earlier instance never
        // carry over.
        GetUploadImg instance = new GetUploadImg(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
        // Injection happens after the constructor has finished, so the constructor cannot rely on
        // injected members.
        membersInjector.injectMembers(instance);
        return instance;
    }

}
