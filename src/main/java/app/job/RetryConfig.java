package app.job;

/**
 * The install-referrer section of the tracker's init config (the referrer jobs read it). The tree
 * gives no keys or values for it; nothing in the tree sets it: the lookup is on, tried once, and
 * waits as long as the tree's own network requests (app.net.NetworkRequest2, 30 s).
 */
public final class RetryConfig {
    public boolean enabled = true;
    /** Extra attempts after the first. */
    public int retries = 0;
    /** Seconds before a retry. */
    public double delay = 0.0;
    /** Seconds to wait for the referrer service. */
    public double timeout = 30.0;
}
