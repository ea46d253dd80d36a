/*
 * Marker type over java.util.concurrent.Executor. UseCase wraps it with Schedulers.from to run its
 * observable's subscription.
 */
package com.renroria.classring.domain.executor;

import java.util.concurrent.Executor;

public interface ThreadExecutor extends Executor {
}
