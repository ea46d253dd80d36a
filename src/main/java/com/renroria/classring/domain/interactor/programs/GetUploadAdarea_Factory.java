/*
 * Supplies GetUploadAdarea instances through the Factory interface. On each get() it draws a
 * ProgramCommitRepository, a ThreadExecutor and a PostExecutionThread from the stored providers
 * and constructs a new use case. It then runs the MembersInjector on that object before returning
 * it. Nothing is cached, so every call yields a distinct instance with empty argument fields.
 * create is the static entry point and simply forwards to the constructor.
 */
package com.renroria.classring.domain.interactor.programs;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.repository.repository.ProgramCommitRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUploadAdarea_Factory implements Factory<GetUploadAdarea> {
    private final MembersInjector<GetUploadAdarea> membersInjector;
    private final Provider<ProgramCommitRepository> repositoryProvider;
    private final Provider<ThreadExecutor> executorProvider;
    private final Provider<PostExecutionThread> threadProvider;

    public GetUploadAdarea_Factory(MembersInjector<GetUploadAdarea> membersInjector, Provider<ProgramCommitRepository> repositoryProvider,
                                   Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
        // Null checks that apply only with assertions enabled. Without them, a null provider
        // surfaces as a NullPointerException when get() first uses it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert executorProvider != null;
        this.executorProvider = executorProvider;
        assert threadProvider != null;
        this.threadProvider = threadProvider;
    }

    /**
     * Gives the same result as calling the constructor, but typed as Factory so callers depend
     * only on the interface.
     */
    public static Factory<GetUploadAdarea> create(MembersInjector<GetUploadAdarea> membersInjector,
                                                  Provider<ProgramCommitRepository> repositoryProvider,
                                                  Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
        return new GetUploadAdarea_Factory(membersInjector, repositoryProvider, executorProvider, threadProvider);
    }

    @Override
    public GetUploadAdarea get() {
        // Provider calls follow the constructor's order: repository, then executor, then thread.
        GetUploadAdarea instance = new GetUploadAdarea(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
        // Must come after construction because it works on the finished object; fields it fills
        // are unset until this line completes.
        membersInjector.injectMembers(instance);
        return instance;
    }

}
