/*
 * Listens for ANR events from the signal-based tracer. A written ANR file is ignored, while each
 * ANR trace calls scheduleRetry on the StatsManager singleton with 0L and true.
 */
package app.calltask;

import org.acra.reporter.SignalAnrTracer;

import app.stats4.StatsManager;

public final class AnrTraceListener implements SignalAnrTracer.Listener {
    @Override
    public final void onAnrFileWritten(String s) {}

    @Override
    public final void onAnrTrace(String s, String s1) {
        kotlin.Lazy instance = StatsManager.instance;
        StatsManager.InstanceHolder.getInstance().scheduleRetry(0L, true);
    }
}
