/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.apm.event;

/** Builds the thread the APM events are stored and uploaded on: a daemon thread below normal priority. */
final class ApmEventHelper {

    private ApmEventHelper() {
    }

    static Thread createThread(Runnable r) {
        Thread thread = new Thread(r);
        thread.setDaemon(true);
        thread.setPriority(Thread.MIN_PRIORITY);
        return thread;
    }
}
