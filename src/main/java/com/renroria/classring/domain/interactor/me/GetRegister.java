package com.renroria.classring.domain.interactor.me;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.UserRepository;

import rx.Observable;

/**
 * Use case that registers a user through UserRepository with six string arguments.
 */
public class GetRegister extends UseCase{

    private final UserRepository repository;
    String username,password,office,hangyeId,phone,address;

    public GetRegister(UserRepository repository,
                            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        return repository.register(username,password,office,hangyeId,phone,address);
    }



    // The third argument is passed to the repository in fifth place.
    public void setArguments(String username, String password,String phone,String office,String hangyeId,String address) {
        this.username = username;
        this.password = password;
        this.phone = phone;
        // office and hangyeId move up to third and fourth place. The repository
        // therefore receives username, password, office, hangyeId, phone, address.
        this.office = office;
        this.hangyeId = hangyeId;
        this.address = address;
    }
}
