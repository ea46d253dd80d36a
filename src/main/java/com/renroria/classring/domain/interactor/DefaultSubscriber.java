package com.renroria.classring.domain.interactor;

import rx.Subscriber;

/**
 * Default subscriber base class to be used whenever you want default error handling.
 */
public class DefaultSubscriber<T> extends Subscriber<T> {
    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(T t) {

    }

    /**
     * Does nothing, so an error is silently dropped unless a subclass overrides onError.
     */
    @Override
    public void onError(Throwable e) {

    }
}
