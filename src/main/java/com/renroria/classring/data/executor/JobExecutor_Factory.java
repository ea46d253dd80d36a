package com.renroria.classring.data.executor;

import dagger.internal.Factory;

/**
 * Single enum instance, yet each get call creates a new JobExecutor (and with it a new thread pool).
 */
public enum JobExecutor_Factory implements Factory<JobExecutor> {
    INSTANCE;

    public static Factory<JobExecutor> create() {
        return INSTANCE;
    }

    @Override
    public JobExecutor get() {
        return new JobExecutor();
    }

}
