/*
 * Singleton tracker with its own static map and lock for per-key traffic details. start in the
 * base class runs onStart once, which logs under this class's tag. drainActive takes away the
 * entries that have been counted and leaves the rest.
 */
package traffic.stats;

import StringDecoder.StringDecoder;

import app.core4.Logger;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

import traffic.model.ActiveTrafficDetail;

public final class ActiveTrafficReporter extends TrafficTrackerBase {

    public static final ActiveTrafficReporter INSTANCE = new ActiveTrafficReporter();

    public static final String tag = "GE#".concat(StringDecoder.decode("HontecCrlantocrUniretpT"));

    /**
     * Static, so every caller of drainActive sees the same entries whatever instance it uses.
     */
    public static final ConcurrentHashMap<String, ActiveTrafficDetail> records = new ConcurrentHashMap<>();

    public static final Object lock = new Object();

    @Override
    public final void onStart() {
        super.onStart();
        Logger.instance.info(tag, "d06d9f849");
    }

    /**
     * Under the lock, copies each entry with count above zero into a new map and deletes it from
     * records. With records {x: count 1, y: count 0}, the result is {x} and only y remains.
     */
    public final ConcurrentHashMap<String, ActiveTrafficDetail> drainActive() {
        ConcurrentHashMap<String, ActiveTrafficDetail> active = new ConcurrentHashMap<>();
        synchronized (lock) {
            Iterator<Map.Entry<String, ActiveTrafficDetail>> it = records.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, ActiveTrafficDetail> next = it.next();
                if (next.getValue().count > 0) {
                    // The detail object itself is moved, so later changes to it show in the
                    // returned map.
                    active.put(next.getKey(), next.getValue());
                    // Iterator removal is supported by the ConcurrentHashMap entry view and keeps
                    // the walk valid.
                    it.remove();
                }
            }
            Unit unit = Unit.INSTANCE;
        }
        return active;
    }
}
