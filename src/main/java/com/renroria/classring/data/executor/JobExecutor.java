/*
 * Runs each submitted job on one ThreadPoolExecutor whose threads come from JobThreadFactory and
 * are named android_0, android_1 and so on. Because the work queue is an unbounded
 * LinkedBlockingQueue, the pool does not grow past its three core threads, and further jobs wait
 * in the queue in arrival order.
 */
package com.renroria.classring.data.executor;

import com.renroria.classring.domain.executor.ThreadExecutor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * This class is an implementation of {@link ThreadExecutor} that runs the
 * submitted jobs in separate threads taken from a thread pool.
 */
public class JobExecutor implements ThreadExecutor {

	private static final int CORE_POOL_SIZE = 3;
	private static final int MAX_POOL_SIZE = 5;
	private static final int KEEP_ALIVE_TIME = 10;
	private static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;

	private final BlockingQueue<Runnable> workQueue;
	private final ThreadFactory threadFactory;
	private final ThreadPoolExecutor threadPool;

	public JobExecutor() {
		this.workQueue = new LinkedBlockingQueue<>();
		this.threadFactory = new JobThreadFactory();
		this.threadPool = new ThreadPoolExecutor(CORE_POOL_SIZE,
				MAX_POOL_SIZE, KEEP_ALIVE_TIME, keepAliveUnit, this.workQueue,
				this.threadFactory);
	}

	@Override
	public void execute(final Runnable runnable) {
		// Null is rejected here with IllegalArgumentException instead of the NullPointerException
		// that ThreadPoolExecutor would throw.
		if (runnable == null) {
			throw new IllegalArgumentException(
					"Runnable to execute cannot be null");
		}
		threadPool.execute(runnable);
	}

	private static class JobThreadFactory implements ThreadFactory {
		/**
		 * Each new thread takes the current value as its suffix before it is incremented, so the
		 * first thread is android_0.
		 */
		private int counter = 0;

		@Override
		public Thread newThread(final Runnable runnable) {
			return new Thread(runnable, "android_" + counter++);
		}
	}
}
