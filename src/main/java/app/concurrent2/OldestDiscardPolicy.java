package app.concurrent2;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * A handler class for rejected tasks that discards the oldest unhandled request and then retries
 */
public final class OldestDiscardPolicy extends ThreadPoolExecutor.DiscardOldestPolicy {
    /**
     * Delegates unchanged to DiscardOldestPolicy; if the executor is already shut down, the
     * rejected task is silently dropped.
     */
    @Override
    public final void rejectedExecution(final Runnable r,
	                      final ThreadPoolExecutor executor) {
        super.rejectedExecution(r, executor);
    }
}
