/*
 * Holds immutable retry settings: an enabled flag, an interval and a maximum delay, both in
 * seconds. The no-argument constructor gives enabled, 30 and 600.
 */
package app.job;

public final class RetryPolicy {
    public final boolean enabled;
    public final double intervalSeconds;
    public final double maxDelaySeconds;

    public RetryPolicy() {
        super();
        this.enabled = true;
        this.intervalSeconds = 30.0;
        this.maxDelaySeconds = 600.0;
    }

    public RetryPolicy(boolean b, double d, double d2) {
        super();
        this.enabled = b;
        this.intervalSeconds = d;
        this.maxDelaySeconds = d2;
    }
}
