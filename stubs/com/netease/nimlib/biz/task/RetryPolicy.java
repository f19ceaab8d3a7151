/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz.task;

/** How often a request is retried and how long its answer is waited for. */
public class RetryPolicy {
    /** One try with the standard wait for the answer. */
    public static final RetryPolicy DEFAULT = new RetryPolicy(0, 30);
    /** Team sync: retried once, with a longer wait. */
    public static final RetryPolicy TEAM_SYNC = new RetryPolicy(1, 60);

    private final int retryCount;
    private final int timeoutSeconds;

    public RetryPolicy(int retryCount, int timeoutSeconds) {
        this.retryCount = retryCount;
        this.timeoutSeconds = timeoutSeconds;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }
}
