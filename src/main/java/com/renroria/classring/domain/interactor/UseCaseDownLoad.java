package com.renroria.classring.domain.interactor;

import com.renroria.classring.domain.executor.PostExecutionThread;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * Same shape as UseCase but without a ThreadExecutor; the chain uses Schedulers.computation()
 * instead.
 */
public abstract class UseCaseDownLoad {
    private final PostExecutionThread postExecutionThread;
    private Subscription subscription = Subscriptions.empty();

    protected UseCaseDownLoad(
                      PostExecutionThread postExecutionThread) {
        this.postExecutionThread = postExecutionThread;
    }

    /**
     * Builds an {@link Observable} which will be used when executing the current {@link UseCaseDownLoad}.
     */
    protected abstract Observable buildObservable();

    /**
     * Executes the current use case.
     *
     * @param UseCaseSubscriber The guy who will be listen to the observable build with
     *                          {@link #buildObservable()}.
     */
    @SuppressWarnings("unchecked")
    public void execute(Subscriber UseCaseSubscriber) {
        // Each call replaces the stored subscription. An earlier one is not cancelled, and
        // unsubscribe() reaches only the latest.
        this.subscription = this.buildObservable()
                .subscribeOn(Schedulers.computation())
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(UseCaseSubscriber);
    }

    public void unsubscribe() {
        // Once unsubscribed, further calls do nothing.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
