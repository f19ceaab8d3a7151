/*
 * Holds settings and progress fields for retrying a callback. The constructor fixes five retries,
 * a 500 ms delay and no fallback, while attempts, finished and startTime keep their default
 * values.
 */
package app.debug;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RetryState {

    public final Function0<Unit> callback;
    public final int maxRetries;
    public final long delayMillis;
    public int attempts;
    public boolean finished;
    public long startTime;
    public final Function1<Integer, Unit> fallback;

    public RetryState(
            RetryAction callback) {
        this.callback = callback;
        this.maxRetries = 5;
        this.delayMillis = 500L;
        this.fallback = null;
    }
}
