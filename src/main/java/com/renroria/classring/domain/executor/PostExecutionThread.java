/*
 * Supplies the RxJava Scheduler that UseCase and UseCaseDownLoad pass to observeOn, so results are
 * delivered on it.
 */
package com.renroria.classring.domain.executor;

import rx.Scheduler;

public interface PostExecutionThread {
    Scheduler getScheduler();

}
