package app.perf;

import frames.FrameListener;

/**
 * Base of the trace plugin's tracers (TraceCollector, FrameMetricsMonitor). onStartTrace starts a
 * tracer once (onStart); as a LooperMonitor listener it hands the looper's dispatch start and end
 * to onMethodEnter and onTraceFinish while isActive.
 */
public abstract class TraceBase implements FrameListener {

    private boolean started;

    /** Starts the tracer; a second call does nothing. */
    public final synchronized void onStartTrace() {
        if (!started) {
            started = true;
            onStart();
        }
    }

    /** The tracer's own start; nothing by default. */
    public void onStart() {
    }

    /** Whether the tracer wants the looper's dispatch events; off by default. */
    public boolean isActive() {
        return false;
    }

    /** A message dispatch started; nothing by default. */
    public void onMethodEnter() {
    }

    /** A message dispatch ended; nothing by default. */
    public void onTraceFinish(long startTime, long endTime) {
    }

    @Override
    public final boolean isEnabled() {
        return isActive();
    }

    @Override
    public final void onDispatchStart() {
        onMethodEnter();
    }

    @Override
    public final void onDispatchEnd(long startNanos, long endNanos) {
        onTraceFinish(startNanos, endNanos);
    }
}
