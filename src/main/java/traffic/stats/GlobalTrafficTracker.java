/*
 * Singleton tracker holding per-key traffic details in a static map, with a lock and a ready flag.
 * drainAll hands over every entry and empties the map, whatever the entries' counts.
 */
package traffic.stats;

import StringDecoder.StringDecoder;

import app.core4.Logger;

import java.util.concurrent.ConcurrentHashMap;

import traffic.model.ActiveTrafficDetail;

public final class GlobalTrafficTracker extends TrafficTrackerBase {

    public static final GlobalTrafficTracker instance = new GlobalTrafficTracker();
    public static final String tag = "GE#".concat(StringDecoder.decode("EcrTarrteax"));
    public static final ConcurrentHashMap<String, ActiveTrafficDetail> records = new ConcurrentHashMap<>();
    public static final Object lock = new Object();
    /**
     * 0 until onStart has run, then 1; volatile so other threads see the change.
     */
    public static volatile int ready;

    @Override
    public final void onStart() {
        super.onStart();
        Logger.instance.info(tag, "d06d9f849");
        ready = 1;
    }

    public final ConcurrentHashMap<String, ActiveTrafficDetail> drainAll() {
        ConcurrentHashMap<String, ActiveTrafficDetail> concurrentHashMap;
        synchronized (lock) {
            // Copying and clearing under one lock means an entry put by a writer that also holds
            // the lock is never lost between the two steps.
            concurrentHashMap = new ConcurrentHashMap<>(records);
            records.clear();
        }
        return concurrentHashMap;
    }
}
