/*
 * A ThreadPoolExecutor whose execute wraps each non-null task in a TimedRunnable, so tasks run
 * through it are timed and recorded per thread.
 */
package app.lifecycle7;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TrackingThreadPoolExecutor extends ThreadPoolExecutor {

        public TrackingThreadPoolExecutor(
                int corePoolSize,
                int maximumPoolSize,
                long keepAliveTime,
                TimeUnit unit,
                BlockingQueue<Runnable> workQueue,
                ThreadFactory threadFactory,
                RejectedExecutionHandler handler) {
            super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
        }

        @Override
        public final void execute(Runnable runnable) {
            // A null task is passed through unwrapped, so the base class still rejects it with a
            // NullPointerException.
            super.execute(runnable != null ? new TimedRunnable(runnable) : null);
        }
    }
