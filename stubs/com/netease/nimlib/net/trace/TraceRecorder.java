/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.net.trace;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts the link's login timeouts and network errors (PushLoginManager records them; nothing reports them). */
public final class TraceRecorder {

    private static final TraceRecorder INSTANCE = new TraceRecorder();

    private final AtomicInteger timeouts = new AtomicInteger();
    private final AtomicInteger networkErrors = new AtomicInteger();

    private TraceRecorder() {
    }

    public static TraceRecorder getInstance() {
        return INSTANCE;
    }

    public void recordTimeout() {
        timeouts.incrementAndGet();
    }

    public void recordNetworkError() {
        networkErrors.incrementAndGet();
    }
}
