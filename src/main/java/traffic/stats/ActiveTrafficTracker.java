/*
 * Singleton tracker that stores traffic details by key in a static map protected by a static lock.
 * The base class runs onStart at most once, and drainActive removes and returns the entries whose
 * count is positive.
 */
package traffic.stats;

import StringDecoder.StringDecoder;

import app.core4.Logger;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

import traffic.model.ActiveTrafficDetail;

public final class ActiveTrafficTracker extends TrafficTrackerBase {
    public static final ActiveTrafficTracker INSTANCE = new ActiveTrafficTracker();
    public static final String tag = "GE#".concat(StringDecoder.decode("OaptHtrreTkc"));
    /**
     * One map for the whole process, since it is a static field.
     */
    public static final ConcurrentHashMap<String, ActiveTrafficDetail> records = new ConcurrentHashMap<>();
    public static final Object lock = new Object();

    @Override
    public final void onStart() {
        super.onStart();
        Logger.instance.info(tag, "d06d9f849");
    }

    /**
     * Walks records under the lock; each entry with count above zero goes into a new map and is
     * removed, and the rest stay. For example, {p: count 3, q: count 0} yields {p} and leaves {q}.
     */
    public final ConcurrentHashMap<String, ActiveTrafficDetail> drainActive() {
        ConcurrentHashMap<String, ActiveTrafficDetail> active = new ConcurrentHashMap<>();
        synchronized (lock) {
            Iterator<Map.Entry<String, ActiveTrafficDetail>> it = records.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, ActiveTrafficDetail> next = it.next();
                if (next.getValue().count > 0) {
                    // The same detail object is put in the result; nothing is copied.
                    active.put(next.getKey(), next.getValue());
                    // Removing through the entry-set iterator is safe to do during the walk on a
                    // ConcurrentHashMap.
                    it.remove();
                }
            }
            Unit unit = Unit.INSTANCE;
        }
        return active;
    }
}
