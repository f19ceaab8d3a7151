/*
 * Settings for TrafficPlugin: whether flushes are batched, and the ttl that attach gives its
 * Throttler.
 */
package app.traffic;

import java.util.concurrent.TimeUnit;

public final class Settings2 {
    public boolean batched;
    public long ttl;
    public static final class Timeouts {
        public final long ttlMillis;
        {
            ttlMillis = TimeUnit.MINUTES.toMillis(3);
        }

    }


}
