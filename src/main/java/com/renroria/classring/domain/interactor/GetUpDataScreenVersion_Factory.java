/*
 * Dagger factory that builds a new GetUpDataScreenVersion on each get call. get pulls a
 * ScreenRepository, ThreadExecutor and PostExecutionThread from their providers and passes them to
 * the constructor. It then runs the members injector on the new object before returning it.
 * Sitting in the same package is what lets it call that protected constructor.
 */
package com.renroria.classring.domain.interactor;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUpDataScreenVersion_Factory implements Factory<GetUpDataScreenVersion> {
    private final MembersInjector<GetUpDataScreenVersion> membersInjector;
    private final Provider<ScreenRepository> screenRepositoryProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public GetUpDataScreenVersion_Factory(
            MembersInjector<GetUpDataScreenVersion> membersInjector,
            Provider<ScreenRepository> screenRepositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        // These asserts only run when the JVM has assertions enabled. Without them a null provider
        // is accepted here and only fails later, in get, with a NullPointerException.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert screenRepositoryProvider != null;
        this.screenRepositoryProvider = screenRepositoryProvider;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public GetUpDataScreenVersion get() {
        // Each get asks every provider again, so whether instances share a repository or executors
        // depends on how those providers are scoped.
        GetUpDataScreenVersion instance =
                new GetUpDataScreenVersion(
                        screenRepositoryProvider.get(),
                        threadExecutorProvider.get(),
                        postExecutionThreadProvider.get());
        // Member injection runs after the constructor, while teid and userId stay null until the
        // caller invokes setParams.
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static entry point that builds the same factory as the constructor and returns it typed as
     * Factory.
     */
    public static Factory<GetUpDataScreenVersion> create(
            MembersInjector<GetUpDataScreenVersion> membersInjector,
            Provider<ScreenRepository> screenRepositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetUpDataScreenVersion_Factory(
                membersInjector,
                screenRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider);
    }
}
