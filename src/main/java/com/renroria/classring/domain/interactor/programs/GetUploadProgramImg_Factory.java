/*
 * Builds GetUploadProgramImg instances on demand. Its providers are stored and used in the order
 * executor, thread, repository, following that class's constructor rather than the
 * repository-first order of the other factories in this package. Each get() asks each provider for
 * one value, constructs a new use case, and then runs the MembersInjector on it. create is a
 * static wrapper around the constructor, with parameters in the same order.
 */
package com.renroria.classring.domain.interactor.programs;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.repository.repository.ProgramCommitRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUploadProgramImg_Factory implements Factory<GetUploadProgramImg> {
    private final MembersInjector<GetUploadProgramImg> membersInjector;
    private final Provider<ThreadExecutor> executorProvider;
    private final Provider<PostExecutionThread> threadProvider;
    private final Provider<ProgramCommitRepository> repositoryProvider;

    public GetUploadProgramImg_Factory(MembersInjector<GetUploadProgramImg> membersInjector, Provider<ThreadExecutor> executorProvider,
                                       Provider<PostExecutionThread> threadProvider, Provider<ProgramCommitRepository> repositoryProvider) {
        // Checked only when assertions are enabled. Otherwise a null provider goes unnoticed until
        // get() calls it and throws.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert executorProvider != null;
        this.executorProvider = executorProvider;
        assert threadProvider != null;
        this.threadProvider = threadProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * The parameter order is executor, thread, repository. Because the two provider types differ,
     * swapping them against the constructor would not compile, which keeps call sites in line.
     */
    public static Factory<GetUploadProgramImg> create(MembersInjector<GetUploadProgramImg> membersInjector, Provider<ThreadExecutor> executorProvider,
                                                      Provider<PostExecutionThread> threadProvider, Provider<ProgramCommitRepository> repositoryProvider) {
        return new GetUploadProgramImg_Factory(membersInjector, executorProvider, threadProvider, repositoryProvider);
    }

    @Override
    public GetUploadProgramImg get() {
        // The provider results are passed in this exact order because the constructor takes the
        // repository last.
        GetUploadProgramImg instance = new GetUploadProgramImg(executorProvider.get(), threadProvider.get(), repositoryProvider.get());
        // Runs after construction, so members it injects are absent while the constructor body
        // executes.
        membersInjector.injectMembers(instance);
        return instance;
    }

}
