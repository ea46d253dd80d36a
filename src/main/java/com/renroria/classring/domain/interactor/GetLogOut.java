package com.renroria.classring.domain.interactor;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.repository.repository.UserRepository;

import rx.Observable;

/**
 * Logout use case; the observable comes from UserRepository.logout with the stored userId.
 */
public class GetLogOut extends UseCase {
    private final UserRepository repository;
    private String userId;

    public GetLogOut(
            UserRepository userRepository,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = userRepository;
    }

    /**
     * Builds an {@link rx.Observable} which will be used when executing the current {@link UseCase}.
     */
    @Override
    protected Observable buildObservable() {
          return repository.logout(userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
