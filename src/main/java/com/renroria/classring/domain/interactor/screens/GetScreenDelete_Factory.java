/*
 * Supplies GetScreenDelete objects through the Factory interface. get() pulls one
 * ScreenRepository, one ThreadExecutor and one PostExecutionThread from its providers, constructs
 * a new use case in repository-first order, and then lets the MembersInjector finish it. The
 * providers are set once in the constructor and reused. create wraps the constructor in a static
 * method that returns the result typed as Factory.
 */
package com.renroria.classring.domain.interactor.screens;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetScreenDelete_Factory implements Factory<GetScreenDelete> {
    private final MembersInjector<GetScreenDelete> membersInjector;
    private final Provider<ScreenRepository> repositoryProvider;
    private final Provider<ThreadExecutor> executorProvider;
    private final Provider<PostExecutionThread> threadProvider;

    public GetScreenDelete_Factory(MembersInjector<GetScreenDelete> membersInjector, Provider<ScreenRepository> repositoryProvider,
                                   Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
        // Verified only when assertions are enabled. Otherwise a null provider causes a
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

    public static Factory<GetScreenDelete> create(MembersInjector<GetScreenDelete> membersInjector,
                                                  Provider<ScreenRepository> repositoryProvider,
                                                  Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
        return new GetScreenDelete_Factory(membersInjector, repositoryProvider, executorProvider, threadProvider);
    }

    @Override
    public GetScreenDelete get() {
        // Nothing is cached, so repeated calls give separate use cases with separate argument
        // fields.
        GetScreenDelete instance = new GetScreenDelete(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
        // Members are injected only once the constructor has returned.
        membersInjector.injectMembers(instance);
        return instance;
    }

}
