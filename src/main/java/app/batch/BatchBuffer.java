package app.batch;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds values grouped by key and owns two periodic timers: one hands the
 * pending map to the callback and clears it, the other calls the idle callback.
 * Both keep re-posting only while {@link #active} is true.
 */
public final class BatchBuffer<T> {

    public interface Callback2<T> {
        /** Receives the pending map; it is cleared right after this returns. */
        void onBatch(LinkedHashMap<String, List<T>> batch);

        /**
         * Called each time the idle timer fires. The collectors report what they gathered then:
         * MetricsReporter through onFlush, MetricsCollector through flush.
         */
        default void onIdle() {
            onFlush();
        }

        default void onFlush() {
            flush();
        }

        /** Reports what was gathered since the last call; a callback that gathers nothing has nothing to report. */
        default void flush() {
        }
    }

    public final LinkedHashMap<String, LinkedList<T>> pending;
    public final FlushTimer flushTimer;
    public final IdleTimer idleTimer;
    public final Callback2<T> callback;
    /**
     * The constructor never sets this, so it starts false and both timers stop after their first
     * firing until it is set to true.
     */
    public boolean active;
    public final android.os.Handler handler;

    public BatchBuffer(long delay, long idleTimeoutMs,
                        Callback2<T> consumer, android.os.Looper looper) {
        this.callback = consumer;
        this.pending = new LinkedHashMap<>();

        this.flushTimer = new FlushTimer(delay, looper, new DelayedTrigger.Condition2() {
            @Override
            public final boolean shouldRun() {
                Callback2<T> cb = callback;
                LinkedHashMap<String, LinkedList<T>> batch = pending;
                // The callback gets the live map, not a copy. It must not keep it, because the
                // same instance is cleared and reused for later batches.
                cb.onBatch((LinkedHashMap) batch);
                batch.clear();
                // The return value decides whether the flush timer re-posts itself.
                return active;
            }
        });

        this.idleTimer = new IdleTimer(idleTimeoutMs, looper, new DelayedTrigger.Condition2() {
            @Override
            public final boolean shouldRun() {
                callback.onIdle();
                return active;
            }
        });

        // Built on the same looper as both timers, so work posted here runs on the same thread as
        // flushes and idle calls.
        this.handler = new android.os.Handler(looper);
    }
}
