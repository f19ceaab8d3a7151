/*
 * Repeating job that calls doWork and then reposts itself on its HandlerThread2 executor until
 * cancelled or until the executor stops running. The period is copied into a private clock, so
 * later changes to the caller's Timestamp don't alter it.
 */
package app.task3;

import app.media.Marker;
import app.state.HandlerThread2;
import audio.sync.Timestamp;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GuardedRunnable implements Runnable, Marker {
    public final Timestamp clock;
    public final HandlerThread2 executor;
    public final AtomicBoolean cancelled;

    public GuardedRunnable(HandlerThread2 executor, Timestamp time) {
        cancelled = new AtomicBoolean(false);
        this.clock = new Timestamp(0L);
        this.executor = executor;
        clock.nanos = time.nanos;
    }

    public final void cancel() {
        cancelled.set(true);
    }

    public final void run() {
        Timestamp time = clock;
        HandlerThread2 executor = this.executor;
        if (!cancelled.get()) {
            try {
                doWork();
            } finally {
                if (executor.isRunning()) {
                    if (time.isPositive()) {
                        executor.postDelayed(this, time.toMillis());
                    } else {
                        executor.post(this);
                    }
                }
            }
        }
    }

    public abstract void doWork();
}
