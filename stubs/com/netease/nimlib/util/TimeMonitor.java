/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.util;

import android.os.SystemClock;

/**
 * Times a piece of work (InvocationManager, InvocationDispatcher, StatusBarNotifier): the callback
 * hears its cost in milliseconds, and onTimeout too when the cost went over the given threshold.
 */
public final class TimeMonitor {

    private TimeMonitor() {
    }

    /** What a timed run reports; each method does nothing unless overridden. */
    public interface TimeMonitorCallback {
        default void onCost(long cost) {
        }

        default void onTimeout(long cost) {
        }
    }

    /** The start stamp of a timed run, for {@link #stop}. */
    public static long start() {
        return SystemClock.elapsedRealtime();
    }

    /** Ends a run begun at [begin]: reports its cost, and a timeout when it took longer than [thresholdMs]. */
    public static void stop(long begin, long thresholdMs, TimeMonitorCallback callback) {
        long cost = SystemClock.elapsedRealtime() - begin;
        if (callback == null) {
            return;
        }
        callback.onCost(cost);
        if (cost > thresholdMs) {
            callback.onTimeout(cost);
        }
    }

    /** [task] wrapped so that each run is timed as by {@link #start}/{@link #stop}. */
    public static Runnable wrap(Runnable task, long thresholdMs, TimeMonitorCallback callback) {
        return () -> {
            long begin = start();
            try {
                task.run();
            } finally {
                stop(begin, thresholdMs, callback);
            }
        };
    }
}
