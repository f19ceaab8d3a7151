package traffic.stats;

import StringDecoder.StringDecoder;

import app.core4.Logger;

import java.util.concurrent.ConcurrentHashMap;

import traffic.model.TrafficDetail;

/**
 * Singleton holding the state that TrafficTraceTask updates: a per-key map of traffic details, the
 * last cumulative tx and rx byte values, and the lock guarding them. It also has a ready flag that
 * is set when the tracker starts.
 */
public final class TotalsTrafficTracker extends TrafficTrackerBase {
    public static final String tag = "GE#".concat(StringDecoder.decode("AcrTarroeag"));

    public static final TotalsTrafficTracker instance = new TotalsTrafficTracker();

    public static final Object lock = new Object();

    /**
     * Baseline from the previous sample; it starts at 0, so the first window counts the whole
     * total.
     */
    public static long lastTxBytes;

    public static long lastRxBytes;

    public static final ConcurrentHashMap<String, TrafficDetail> records = new ConcurrentHashMap<>();

    /**
     * Set to 1 by onStart; volatile so other threads see it.
     */
    public static volatile int ready;

    @Override
    public final void onStart() {
        super.onStart();
        Logger.instance.info(tag, "d06d9f849");
        ready = 1;
    }
}
