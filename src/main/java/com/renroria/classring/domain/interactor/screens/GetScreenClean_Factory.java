/*
 * Makes GetScreenClean instances. Each get() draws a repository, an executor and a post-execution
 * thread from the providers held in final fields, constructs a new use case with them in that
 * order, and runs the MembersInjector on the result before returning it. The providers are shared
 * by every instance the factory builds. create is a static alternative to the constructor that
 * returns the factory as its interface type.
 */
package com.renroria.classring.domain.interactor.screens;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetScreenClean_Factory implements Factory<GetScreenClean> {
    private final MembersInjector<GetScreenClean> membersInjector;
    private final Provider<ScreenRepository> repositoryProvider;
    private final Provider<ThreadExecutor> executorProvider;
    private final Provider<PostExecutionThread> threadProvider;

    public GetScreenClean_Factory(MembersInjector<GetScreenClean> membersInjector, Provider<ScreenRepository> repositoryProvider,
                                  Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
        // These assertions take effect only under -ea. Without them, a null provider is stored and
        // fails with a NullPointerException in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert executorProvider != null;
        this.executorProvider = executorProvider;
        assert threadProvider != null;
        this.threadProvider = threadProvider;
    }

    public static Factory<GetScreenClean> create(MembersInjector<GetScreenClean> membersInjector,
                                                 Provider<ScreenRepository> repositoryProvider,
                                                 Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
        return new GetScreenClean_Factory(membersInjector, repositoryProvider, executorProvider, threadProvider);
    }

    @Override
    public GetScreenClean get() {
        // A distinct instance comes back from every call, so teid and userId always start unset.
        GetScreenClean instance = new GetScreenClean(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
        // Runs after construction, so the constructor body cannot use anything it sets.
        membersInjector.injectMembers(instance);
        return instance;
    }

}
