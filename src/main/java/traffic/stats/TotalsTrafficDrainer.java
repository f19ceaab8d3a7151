package traffic.stats;

import StringDecoder.StringDecoder;

import app.core4.Logger;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

import traffic.model.TrafficDetail;

/**
 * Singleton holding the shared state that TrafficTraceRunnable updates: a per-key map of traffic
 * details, the last cumulative tx and rx byte values, and the lock that guards them. drainAll
 * hands over the whole map and empties it; a ready flag is set once the tracker has started.
 */
public final class TotalsTrafficDrainer extends TrafficTrackerBase {
    /**
     * Cumulative rx value from the previous sample; the next sample's window is measured from it.
     * It starts at 0, so the first window equals the first total.
     */
    public static long lastRxBytes;

    public static long lastTxBytes;

    public static final ConcurrentHashMap<String, TrafficDetail> records = new ConcurrentHashMap<>();

    /**
     * 0 until onStart has run, then 1; volatile for visibility across threads.
     */
    public static volatile int ready;

    public static final TotalsTrafficDrainer instance = new TotalsTrafficDrainer();

    public static final String tag = "GE#".concat(StringDecoder.decode("TroxecrlTdCau"));

    public static final Object lock = new Object();

    @Override
    public final void onStart() {
        super.onStart();
        Logger.instance.info(tag, "d06d9f849");
        ready = 1;
    }

    public final ConcurrentHashMap<String, TrafficDetail> drainAll() {
        ConcurrentHashMap<String, TrafficDetail> concurrentHashMap;
        synchronized (lock) {
            // Taken under the same lock as TrafficTraceRunnable, so a sample is either in this
            // snapshot or lands in the emptied map.
            concurrentHashMap = new ConcurrentHashMap<>(records);
            records.clear();
            Unit unit = Unit.INSTANCE;
        }
        return concurrentHashMap;
    }
}
