/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz.stream;

/** Builds the SDK's background threads: daemon threads at normal priority. */
final class ThreadUtils {

    private ThreadUtils() {
    }

    static Thread createThread(Runnable r) {
        Thread thread = new Thread(r);
        thread.setDaemon(true);
        thread.setPriority(Thread.NORM_PRIORITY);
        return thread;
    }
}
