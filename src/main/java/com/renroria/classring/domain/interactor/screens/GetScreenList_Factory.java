/*
 * Builds GetScreenList instances for injection. Each get() asks each of the three stored providers
 * for one value, passes them to the protected constructor as repository, executor, thread, and
 * then applies the MembersInjector. The providers are final and shared across all created
 * instances, and no instance is reused. create is a static route to the same constructor, returned
 * as the Factory interface.
 */
package com.renroria.classring.domain.interactor.screens;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.repository.repository.ScreenRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetScreenList_Factory implements Factory<GetScreenList> {
    private final MembersInjector<GetScreenList> membersInjector;
    private final Provider<ScreenRepository> repositoryProvider;
    private final Provider<ThreadExecutor> executorProvider;
    private final Provider<PostExecutionThread> threadProvider;

    public GetScreenList_Factory(MembersInjector<GetScreenList> membersInjector, Provider<ScreenRepository> repositoryProvider,
                                 Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
        // Enforced only when the JVM has assertions enabled. A null slipping through surfaces as a
        // NullPointerException in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert executorProvider != null;
        this.executorProvider = executorProvider;
        assert threadProvider != null;
        this.threadProvider = threadProvider;
    }

    public static Factory<GetScreenList> create(MembersInjector<GetScreenList> membersInjector,
                                                Provider<ScreenRepository> repositoryProvider,
                                                Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
        return new GetScreenList_Factory(membersInjector, repositoryProvider, executorProvider, threadProvider);
    }

    @Override
    public GetScreenList get() {
        // A fresh instance each time means its userId starts as null until setUserId is called.
        GetScreenList instance = new GetScreenList(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
        // Injection comes after construction, so the constructor cannot depend on injected
        // members.
        membersInjector.injectMembers(instance);
        return instance;
    }

}
