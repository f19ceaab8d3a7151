package throttle;

import java.util.LinkedHashMap;
import java.util.LinkedList;

import sampling.SamplingScheduler;

/**
 * Lets a listener gather values every collect interval and flushes what it gathered every flush
 * interval, then starts a new batch. Started once; later start calls do nothing.
 */
public final class Throttler<T> {

    /** What a throttler drives. */
    public interface Listener<T> {
        /** Adds this tick's values to {@code accumulator}. */
        void onCollect(LinkedHashMap<String, LinkedList<T>> accumulator);

        /** Sends one batch; the throttler drops it afterwards. */
        void onFlush(LinkedHashMap<String, LinkedList<T>> accumulator);
    }

    public final long collectInterval;
    public final long flushInterval;
    public final Listener<T> listener;

    public volatile boolean started;

    private LinkedHashMap<String, LinkedList<T>> accumulator = new LinkedHashMap<>();

    public Throttler(long collectInterval, long flushInterval, Listener<T> listener) {
        this.collectInterval = collectInterval;
        this.flushInterval = flushInterval;
        this.listener = listener;
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        SamplingScheduler.schedule(this::collect, collectInterval);
        SamplingScheduler.schedule(this::flush, flushInterval);
    }

    private void collect() {
        synchronized (this) {
            listener.onCollect(accumulator);
        }
    }

    private void flush() {
        LinkedHashMap<String, LinkedList<T>> batch;
        synchronized (this) {
            batch = accumulator;
            accumulator = new LinkedHashMap<>();
        }
        listener.onFlush(batch);
    }
}
