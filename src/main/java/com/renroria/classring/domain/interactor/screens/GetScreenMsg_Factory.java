/*
 * Creates GetScreenMsg instances on demand. get() reads one value from each provider, calls the
 * protected constructor with repository, executor and thread in that order, and then runs the
 * MembersInjector on the new object before returning it. The providers are stored once and reused
 * for every instance. create is a static wrapper around the constructor that returns the result
 * typed as Factory.
 */
package com.renroria.classring.domain.interactor.screens;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetScreenMsg_Factory implements Factory<GetScreenMsg> {
    private final MembersInjector<GetScreenMsg> membersInjector;
    private final Provider<ScreenRepository> repositoryProvider;
    private final Provider<ThreadExecutor> executorProvider;
    private final Provider<PostExecutionThread> threadProvider;

    public GetScreenMsg_Factory(MembersInjector<GetScreenMsg> membersInjector, Provider<ScreenRepository> repositoryProvider,
                                Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
        // Applies only with assertions enabled. Otherwise a null provider leads to a
        // NullPointerException when get() runs.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert executorProvider != null;
        this.executorProvider = executorProvider;
        assert threadProvider != null;
        this.threadProvider = threadProvider;
    }

    public static Factory<GetScreenMsg> create(MembersInjector<GetScreenMsg> membersInjector,
                                               Provider<ScreenRepository> repositoryProvider,
                                               Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
        return new GetScreenMsg_Factory(membersInjector, repositoryProvider, executorProvider, threadProvider);
    }

    @Override
    public GetScreenMsg get() {
        // Each call constructs a separate use case, so argument fields are never shared between
        // callers.
        GetScreenMsg instance = new GetScreenMsg(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
        // Follows construction because injection works on an existing object.
        membersInjector.injectMembers(instance);
        return instance;
    }

}
