/*
 * Folds one sampled pair of cumulative tx/rx byte counters into TotalsTrafficTracker's per-key
 * records. Under TotalsTrafficTracker.lock it subtracts the tracker's last readings, clamps
 * negative results to zero and adds them to an existing TrafficDetail or stores a new one. It then
 * records this sample as the baseline for the next run.
 */
package traffic.stats;

import app.bootstrap.ModuleHub;
import app.core4.Logger;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

import traffic.model.TrafficDetail;

public final class TrafficTraceTask implements Runnable {
    public final int $bizType;
    public final String $key;
    public final long $rxBytes;
    public final long $txBytes;

    public TrafficTraceTask(long txBytes, int bizType, String key, long rxBytes) {
        this.$txBytes = txBytes;
        this.$rxBytes = rxBytes;
        this.$key = key;
        this.$bizType = bizType;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The captured constructor arguments are copied into locals, and everything below works
        // only on these.
        long txBytes = this.$txBytes;
        long rxBytes = this.$rxBytes;
        String key = this.$key;
        int bizType = this.$bizType;
        // Serialises with other runs that share the tracker's baseline and records; without the
        // lock, two samples could both measure from the same old baseline.
        synchronized (TotalsTrafficTracker.lock) {
            // Example: a last reading of 2000 and a txBytes of 2600 add 600; a txBytes of 1500
            // gives -500, which adds nothing.
            long currentTxBytesThisWindow = txBytes - TotalsTrafficTracker.lastTxBytes;
            long currentRxBytesThisWindow = rxBytes - TotalsTrafficTracker.lastRxBytes;
            ConcurrentHashMap<String, TrafficDetail> records = TotalsTrafficTracker.records;
            TrafficDetail trafficDetail = records.get(key);
            Unit unit = null;
            if (trafficDetail != null) {
                // Adds this window's delta to an existing entry's bytes; count grows by one.
                trafficDetail.txBytes += currentTxBytesThisWindow > 0 ? currentTxBytesThisWindow : 0;
                trafficDetail.rxBytes += currentRxBytesThisWindow > 0 ? currentRxBytesThisWindow : 0;
                trafficDetail.count++;
                ModuleHub.ModuleHubHolder moduleHubHolder = ModuleHub.holder;
                ModuleHub companion = ModuleHub.ModuleHubHolder.getInstance();
                if (companion != null && companion.debugMode) {
                    Logger.instance.info("c35e3b", "traceBytes, key:" + key + ", trafficDetail.txBytes:" + trafficDetail.txBytes + ", trafficDetail.rxBytes:" + trafficDetail.rxBytes + ", bizType:" + bizType);
                }
                unit = Unit.INSTANCE;
            }
            // Reached with a null unit only for a key not yet in records; the new entry starts
            // from the clamped deltas of this sample.
            if (unit == null) {
                records.put(key, new TrafficDetail(currentTxBytesThisWindow > 0 ? currentTxBytesThisWindow : 0, currentRxBytesThisWindow > 0 ? currentRxBytesThisWindow : 0, 1, 3, key, bizType, null, 1039));
            }
            // Updated on every run, whether or not a record existed and even when the counter went
            // down.
            TotalsTrafficTracker.lastTxBytes = txBytes;
            TotalsTrafficTracker.lastRxBytes = rxBytes;
            Unit unit2 = Unit.INSTANCE;
        }
    }
}
