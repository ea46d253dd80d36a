/*
 * Dagger factory that builds a new GetVideos on each get call. get pulls a ProgramRepository,
 * ThreadExecutor and PostExecutionThread from their providers and passes them to the constructor.
 * It then runs the members injector on the result before returning it. The page field starts at 0
 * until the caller invokes setPage.
 */
package com.renroria.classring.domain.interactor;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.repository.ProgramRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetVideos_Factory implements Factory<GetVideos> {
    private final MembersInjector<GetVideos> membersInjector;
    private final Provider<ProgramRepository> programRepositoryProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public GetVideos_Factory(
            MembersInjector<GetVideos> membersInjector,
            Provider<ProgramRepository> programRepositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        // These asserts only run when the JVM has assertions enabled. Without them a null provider
        // is stored and only fails later, in get, with a NullPointerException.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert programRepositoryProvider != null;
        this.programRepositoryProvider = programRepositoryProvider;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public GetVideos get() {
        // The providers are queried again on every get, so sharing of the repository or executors
        // between GetVideos instances depends on how those providers are scoped.
        GetVideos instance =
                new GetVideos(
                        programRepositoryProvider.get(),
                        threadExecutorProvider.get(),
                        postExecutionThreadProvider.get());
        // Member injection happens after construction, so it runs on an already built GetVideos.
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static entry point that builds the same factory as the constructor and returns it typed as
     * Factory.
     */
    public static Factory<GetVideos> create(
            MembersInjector<GetVideos> membersInjector,
            Provider<ProgramRepository> programRepositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetVideos_Factory(
                membersInjector,
                programRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider);
    }
}
