package app.timeouts;

import java.util.concurrent.TimeUnit;

/**
 * The memory monitor's intervals: a sample every {@link #shortTimeout} ms, a report every
 * {@link #longTimeout} ms. The no-argument form uses one minute and ten minutes (chosen here; the
 * tree gives no values).
 */
public final class TimeoutConfig {

    public final long shortTimeout;
    public final long longTimeout;

    public TimeoutConfig(long shortTimeout, long longTimeout) {
        this.shortTimeout = shortTimeout;
        this.longTimeout = longTimeout;
    }

    public TimeoutConfig() {
        this(TimeUnit.MINUTES.toMillis(1), TimeUnit.MINUTES.toMillis(10));
    }
}
