/*
 * Supplies the Android main-thread scheduler as the post-execution thread, so results observed on
 * it reach the main thread.
 */
package com.renroria.classring.presentation;

import com.renroria.classring.domain.executor.PostExecutionThread;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * UI线程的任务调度, 像Android, 使用MainThread
 */
public class UIThread implements PostExecutionThread {
    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
