package com.renroria.classring.domain.interactor.me;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.repository.repository.UserRepository;

import rx.Observable;

/**
 * Use case that sets the user's address with its longitude and latitude.
 */
public class GetSetAddress extends UseCase {

    private final UserRepository repository;
    private String userId;
    private String address;
    private String longitude;
    private String latitude;

    public GetSetAddress(UserRepository repository,
                             ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildObservable() {
        return repository.setAddress(userId, address,longitude,latitude);
    }



    /**
     * Values go to setAddress in parameter order. The fields are only assigned here, so any
     * value left unset is sent as null.
     */
    public void setArguments(String userId, String address, String longitude, String latitude) {
        this.userId = userId;
        this.address = address;
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
