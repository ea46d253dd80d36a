/*
 * Login use case. setCredentials stores a username and password. The inherited execute calls
 * buildObservable, which hands them to UserRepository.login, subscribing on the ThreadExecutor and
 * observing on the PostExecutionThread scheduler.
 */
package com.renroria.classring.domain.interactor;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.repository.repository.UserRepository;

import rx.Observable;

public class GetLogin extends UseCase {
    private final UserRepository repository;
    private String username;
    private String password;

    public GetLogin(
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
          // The credentials are read at build time, so setCredentials must run before execute. A
          // later setCredentials only affects the next execute.
          return repository.login(username,password);
    }

    public void setCredentials(String username,String password) {
          this.username=username;
        this.password=password;
    }
}
