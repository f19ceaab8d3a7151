package app.batch;

import android.os.Looper;

/** Timer that runs the idle callback. */
public final class IdleTimer extends DelayedTrigger {
    /**
     * Same period rule as FlushTimer; the condition runs on every firing.
     */
    public IdleTimer(long delay, Looper looper, Condition2 condition) {
        super(delay, looper, condition);
    }
}
