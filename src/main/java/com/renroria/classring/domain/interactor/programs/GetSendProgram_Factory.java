/*
 * Builds a new GetSendProgram on every get() call. It takes a repository, a ThreadExecutor and a
 * PostExecutionThread from their providers, passes them to the protected constructor, then hands
 * the object to the MembersInjector. The providers and the injector are fixed when the factory is
 * constructed and are reused for every instance it makes. create is a static shortcut that wraps
 * the constructor and returns the result typed as Factory.
 */
package com.renroria.classring.domain.interactor.programs;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.repository.repository.ProgramCommitRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSendProgram_Factory implements Factory<GetSendProgram> {
    private final MembersInjector<GetSendProgram> membersInjector;
    private final Provider<ProgramCommitRepository> repositoryProvider;
    private final Provider<ThreadExecutor> executorProvider;
    private final Provider<PostExecutionThread> threadProvider;

    public GetSendProgram_Factory(MembersInjector<GetSendProgram> membersInjector, Provider<ProgramCommitRepository> repositoryProvider,
                                  Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null is stored
        // here and the first get() throws a NullPointerException instead.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert executorProvider != null;
        this.executorProvider = executorProvider;
        assert threadProvider != null;
        this.threadProvider = threadProvider;
    }

    public static Factory<GetSendProgram> create(MembersInjector<GetSendProgram> membersInjector,
                                                 Provider<ProgramCommitRepository> repositoryProvider,
                                                 Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
        return new GetSendProgram_Factory(membersInjector, repositoryProvider, executorProvider, threadProvider);
    }

    @Override
    public GetSendProgram get() {
        // Each provider is asked once per call, in the constructor's parameter order of
        // repository, executor, thread. Whether the same objects come back each time is up to the
        // providers.
        GetSendProgram instance = new GetSendProgram(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
        // Member injection runs after the constructor returns, so nothing it sets can be used
        // inside the constructor.
        membersInjector.injectMembers(instance);
        return instance;
    }

}
