/*
 * Creates GetAddScreen instances through the Factory interface. A call to get() takes one
 * ScreenRepository, one ThreadExecutor and one PostExecutionThread from its providers, constructs
 * the use case, and passes it to the MembersInjector before returning it. No instance is kept
 * between calls. create is a static method that simply invokes the constructor and returns the
 * result as a Factory.
 */
package com.renroria.classring.domain.interactor.screens;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAddScreen_Factory implements Factory<GetAddScreen> {
    private final MembersInjector<GetAddScreen> membersInjector;
    private final Provider<ScreenRepository> repositoryProvider;
    private final Provider<ThreadExecutor> executorProvider;
    private final Provider<PostExecutionThread> threadProvider;

    public GetAddScreen_Factory(MembersInjector<GetAddScreen> membersInjector, Provider<ScreenRepository> repositoryProvider,
                                Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
        // Active only when the JVM runs with assertions enabled. Otherwise a null provider leads
        // to a NullPointerException on the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert executorProvider != null;
        this.executorProvider = executorProvider;
        assert threadProvider != null;
        this.threadProvider = threadProvider;
    }

    public static Factory<GetAddScreen> create(MembersInjector<GetAddScreen> membersInjector,
                                               Provider<ScreenRepository> repositoryProvider,
                                               Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
        return new GetAddScreen_Factory(membersInjector, repositoryProvider, executorProvider, threadProvider);
    }

    @Override
    public GetAddScreen get() {
        // Reaches the protected constructor from inside the same package, pulling providers in
        // repository, executor, thread order.
        GetAddScreen instance = new GetAddScreen(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
        // Injection follows construction, so injected members cannot be used from the constructor.
        membersInjector.injectMembers(instance);
        return instance;
    }

}
