package app.batch;

import android.os.Looper;

/** Timer that delivers and clears the pending batch. */
public final class FlushTimer extends DelayedTrigger {
    /**
     * Period follows DelayedTrigger: delay plus 50 ms, or 50 ms when delay is not positive.
     */
    public FlushTimer(long delay, Looper looper, Condition2 condition) {
        super(delay, looper, condition);
    }
}
