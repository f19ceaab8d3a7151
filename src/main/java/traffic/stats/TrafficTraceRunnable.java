/*
 * Turns absolute tx/rx byte readings into traffic totals held in TotalsTrafficDrainer. It adds the
 * growth since the previous reading to the TrafficDetail stored under the key, or creates that
 * entry. The work runs under TotalsTrafficDrainer.lock, and the last-seen readings move forward at
 * the end.
 */
package traffic.stats;

import app.bootstrap.ModuleHub;
import app.core4.Logger;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

import traffic.model.TrafficDetail;

public final class TrafficTraceRunnable implements Runnable {
    public final long rxBytes;
    public final String key;
    public final int bizType;
    public final long txBytes;

    public TrafficTraceRunnable(long txBytes, int bizType, String key, long rxBytes) {
        this.txBytes = txBytes;
        this.rxBytes = rxBytes;
        this.key = key;
        this.bizType = bizType;
    }

    @Override
    public final void run() {
        // The lock makes reading the baseline, updating the record and writing the new baseline
        // one step, so two runs can't subtract the same baseline and count bytes twice.
        synchronized (TotalsTrafficDrainer.lock) {
            // With a baseline of 1000, a txBytes of 1500 gives 500; a reading of 800 gives -200,
            // which is clamped to 0 below.
            long currentTxBytesThisWindow = txBytes - TotalsTrafficDrainer.lastTxBytes;
            long currentRxBytesThisWindow = rxBytes - TotalsTrafficDrainer.lastRxBytes;
            ConcurrentHashMap<String, TrafficDetail> records = TotalsTrafficDrainer.records;
            TrafficDetail trafficDetail = records.get(key);
            Unit unit = null;
            if (trafficDetail != null) {
                // An existing entry adds this window's delta to its old bytes, and its
                // count rises by one.
                trafficDetail.txBytes += currentTxBytesThisWindow > 0 ? currentTxBytesThisWindow : 0;
                trafficDetail.rxBytes += currentRxBytesThisWindow > 0 ? currentRxBytesThisWindow : 0;
                trafficDetail.count++;
                ModuleHub.ModuleHubHolder moduleHubHolder = ModuleHub.holder;
                ModuleHub companion = ModuleHub.ModuleHubHolder.getInstance();
                if (companion != null && companion.debugMode) {
                    Logger.instance.info(TotalsTrafficDrainer.tag, "traceBytes, key:" + key + ", trafficDetail.txBytes:" + trafficDetail.txBytes + ", trafficDetail.rxBytes:" + trafficDetail.rxBytes + ", bizType:" + bizType);
                }
                unit = Unit.INSTANCE;
            }
            // unit is still null only when the key had no entry, so a key's first sample stores a
            // new TrafficDetail built from the clamped deltas.
            if (unit == null) {
                records.put(key, new TrafficDetail(currentTxBytesThisWindow > 0 ? currentTxBytesThisWindow : 0, currentRxBytesThisWindow > 0 ? currentRxBytesThisWindow : 0, 1, 3, key, bizType, null, 1039));
            }
            // The baseline moves to this reading even after a negative delta, so after a drop the
            // next sample counts from the lower value.
            TotalsTrafficDrainer.lastTxBytes = txBytes;
            TotalsTrafficDrainer.lastRxBytes = rxBytes;
            Unit unit2 = Unit.INSTANCE;
        }
    }
}
