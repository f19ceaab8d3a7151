package app.perf;

import android.os.Build;
import android.os.Handler;
import android.view.FrameMetrics;

import app.listener.FrameCallback;
import app.upload2.ThreadPools;

import java.util.HashSet;

import metrics.MetricsListener;

/**
 * Collects the frames FrameMetricsMonitor passes on, per scene: the summed stage durations (one
 * per PerfCounter), how many frames fell into each drop level (one per PerfMetric), the dropped
 * frames and the frame count. A scene change or a pause (PauseTask) hands the sample to the
 * listeners and starts a new one. Frames and pauses both run on the monitors' handler.
 */
public final class CacheManager implements FrameCallback {

    /** The handler frames arrive on; the pause work is posted here too. */
    public final Handler handler = ThreadPools.INSTANCE.getHandler();

    private final HashSet<MetricsListener> listeners = new HashSet<>();
    private final long[] durations = new long[PerfCounter.values().length];
    private final int[] levels = new int[PerfMetric.values().length];
    private String scene;
    private int frames;
    private float droppedFrames;
    private float refreshRate = 60.0F;

    public synchronized void addCallback(MetricsListener listener) {
        listeners.add(listener);
    }

    @Override
    public synchronized void onFrame(String scene, FrameMetrics metrics, float droppedFrames, float refreshRate) {
        if (frames > 0 && scene != null && !scene.equals(this.scene)) {
            flush();
        }
        this.scene = scene;
        this.refreshRate = refreshRate;
        for (PerfCounter counter : PerfCounter.values()) {
            // The GPU duration exists from API 31 only.
            if (counter == PerfCounter.GPU && Build.VERSION.SDK_INT < 31) {
                continue;
            }
            durations[counter.ordinal()] += metrics.getMetric(counter.getMetricId());
        }
        levels[levelOf(droppedFrames).ordinal()]++;
        this.droppedFrames += droppedFrames;
        frames++;
    }

    /** The drop level of a frame that dropped [dropped] frames. */
    private static PerfMetric levelOf(float dropped) {
        if (dropped >= 42) {
            return PerfMetric.FROZEN;
        } else if (dropped >= 24) {
            return PerfMetric.HIGH;
        } else if (dropped >= 9) {
            return PerfMetric.MIDDLE;
        } else if (dropped >= 3) {
            return PerfMetric.NORMAL;
        }
        return PerfMetric.BEST;
    }

    /**
     * Hands the current sample to every listener and starts a new one: the scene, each stage's
     * average duration per frame (ns), the drop-level counts, the dropped frames, the refresh rate
     * and the frame rate reached (frames shown per frames due). Nothing happens without frames.
     */
    public synchronized void flush() {
        if (frames == 0) {
            return;
        }
        long[] averages = new long[durations.length];
        for (int i = 0; i < durations.length; i++) {
            averages[i] = durations[i] / frames;
        }
        float fps = refreshRate * frames / (frames + droppedFrames);
        for (MetricsListener listener : listeners) {
            listener.onSample(scene, averages, levels.clone(), droppedFrames, refreshRate, fps);
        }
        java.util.Arrays.fill(durations, 0L);
        java.util.Arrays.fill(levels, 0);
        droppedFrames = 0;
        frames = 0;
    }
}
