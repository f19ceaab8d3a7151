/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.apm.event.store;

import java.util.ArrayList;
import java.util.List;

/** The APM events kept until an upload takes them (in memory; EventUploadCallback caps it). */
public final class EventStore {

    private static final List<Object> events = new ArrayList<>();

    private EventStore() {
    }

    public static synchronized void add(List<?> batch) {
        if (batch != null) {
            events.addAll(batch);
        }
    }

    public static synchronized int count() {
        return events.size();
    }

    /** Takes up to [max] events out of the store, oldest first. */
    public static synchronized List<Object> take(int max) {
        int n = Math.min(Math.max(max, 0), events.size());
        List<Object> out = new ArrayList<>(events.subList(0, n));
        events.subList(0, n).clear();
        return out;
    }

    public static synchronized void clear() {
        events.clear();
    }
}
