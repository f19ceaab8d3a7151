/*
 * Stand-in for Kochava's tracker facade (com.kochava.tracker.Tracker), which no registry serves.
 * The tree holds the tracker's own engine (app.tracker3.Tracker2 and its jobs); this facade only
 * keeps what callers hand it: the jobs queued under its lock and the context and endpoint it is
 * started with. No Kochava backend is contacted.
 */
package com.kochava.tracker;

import android.content.Context;

import app.tracker3.Tracker2;
import logging.TaggedLogger;

import java.util.ArrayList;
import java.util.List;

public final class Tracker {

    /** The tracker's logger. */
    public static final TaggedLogger vz = Tracker2.LOG;

    private static final Tracker INSTANCE = new Tracker();

    /** Lock callers hold while they queue a job. */
    public final Object h1 = new Object();

    private final List<Object> pendingJobs = new ArrayList<>();
    private Context context;
    private String serverUrl;

    private Tracker() {
    }

    public static Tracker getInstance() {
        return INSTANCE;
    }

    /** Queues a job for the tracker (callers hold {@link #h1}). */
    public void fE(Object job) {
        synchronized (h1) {
            pendingJobs.add(job);
        }
    }

    /** Starts the tracker with the app context and the attribution endpoint. */
    public void mq(Context context, String serverUrl) {
        synchronized (h1) {
            this.context = context == null ? null : context.getApplicationContext();
            this.serverUrl = serverUrl;
        }
    }
}
