/*
 * An immutable gate outcome. Note that the constructor takes retryAfterMillis first, before the
 * two flags.
 */
package app.throttle;

public final class GateResult {
    public final boolean allowed;
    public final boolean acquired;
    public final long retryAfterMillis;

    public GateResult(long retryAfterMillis, boolean allowed, boolean acquired) {
        this.allowed = allowed;
        this.acquired = acquired;
        this.retryAfterMillis = retryAfterMillis;
    }
}
