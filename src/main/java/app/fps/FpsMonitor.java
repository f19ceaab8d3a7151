/*
 * Turns a counter of presented frames into an average frame rate. Producers increment
 * pendingFrames. FpsTask, built on the monitor's HandlerThread with ONE_SECOND_NS, drains that
 * counter in doWork and adds it to the sink, which must be a SurfaceRenderer.FrameStats. After 60
 * doWork runs it logs the integer average, submits it as a parameter and zeroes the sink.
 */
package app.fps;

import app.audio4.SurfaceRenderer;
import app.device.util.AppUtils;
import app.media.Marker;
import app.params.ParamsBuilder;
import app.state.HandlerThread2;
import app.task3.GuardedRunnable;
import StringDecoder.StringDecoder;
import audio.sync.Timestamp;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 帧率监控
 */
public final class FpsMonitor implements Marker {
    public final AtomicInteger pendingFrames = new AtomicInteger(0); // 统计总包数

    public final HandlerThread2 thread;
    public FpsTask task;

    public FpsSink sink;

    public static final Timestamp ONE_SECOND_NS = new Timestamp(1_000_000_000L);
    public final boolean running = false;

    public FpsMonitor(String name) {
        thread = new HandlerThread2(name);
    }

    public static final class FpsTask extends GuardedRunnable {
        public final FpsMonitor owner;

        public FpsTask(FpsMonitor owner) {
            super(owner.thread, ONE_SECOND_NS);
            this.owner = owner;
        }

        @Override
        public final void doWork() {
            FpsMonitor owner = this.owner;
            // getAndSet takes the count and resets it in one step, so frames added meanwhile land
            // in the next run.
            int total = owner.pendingFrames.getAndSet(0);
            FpsSink sink = owner.sink;
            if (sink == null)
                return;
            {
                SurfaceRenderer.FrameStats m = (SurfaceRenderer.FrameStats) sink;
                int i = m.frameCount + 1;
                m.frameCount = i;
                total += m.frameTotal;
                m.frameTotal = total;
                if (i >= 60) {
                    // Integer average over the runs: 60 runs totalling 1799 frames give 1799 / 60
                    // = 29.
                    int a = total / i;
                    AppUtils.logInfo(StringDecoder.decode("SireeVrRaudnefwerec"), StringDecoder.decode("rptoprf : es") + a);
                    ParamsBuilder params = new ParamsBuilder(StringDecoder.decode("prreemvrtdaeea_ir_rwf_een"));
                    params.count = 0;
                    params.mode = 100;
                    params.put(StringDecoder.decode("ex0t"), String.valueOf(a));
                    app.core.AppUtils.logParams(params.build());
                    m.frameCount = 0;
                    m.frameTotal = 0;
                }
            }
        }
    }

    /**
     * 帧率统计的接收者
     */
    public interface FpsSink {
    }
}
