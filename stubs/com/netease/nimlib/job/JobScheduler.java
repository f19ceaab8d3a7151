/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.job;

import android.content.Context;

/**
 * The SDK's background jobs, started when the login succeeds and stopped on logout (PushLoginManager). The tree
 * registers no job with it, so starting only marks it running.
 */
public final class JobScheduler {

    private static final JobScheduler INSTANCE = new JobScheduler();

    private volatile boolean running;

    private JobScheduler() {
    }

    public static JobScheduler getInstance() {
        return INSTANCE;
    }

    public void start(Context context) {
        running = true;
    }

    public void stop(Context context) {
        running = false;
    }
}
