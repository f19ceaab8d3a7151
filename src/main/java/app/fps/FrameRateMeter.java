/*
 * Times each frame from start to stop by wall clock and gathers the frames that take longer than
 * one frame interval. After windowSize stops it reports the slow count, average and maximum, then
 * starts a new window. stop zeroes startTime, so each stop needs its own start.
 */
package app.fps;

import app.media.Marker;

// 帧延迟监控 能识别卡顿
public final class FrameRateMeter implements Marker {
    public final int windowSize; // 窗口大小
    public final long slowThresholdMs; // 慢帧阈值(ms)

    public FrameRateReporter reporter; // 数据回调接口

    public long startTime; // 本帧开始时间
    public int count; // 慢帧计数器
    public long totalLatency; // 慢帧总延迟
    public long maxLatency; // 慢帧最大延迟
    public int samplesInWindow; // 当前窗口总样本数

    public final void start() {
        startTime = System.currentTimeMillis();
    }

    public final void stop() {
        long during = System.currentTimeMillis() - startTime;
        // Only strictly longer frames count. At 30 fps the threshold is 33 ms, so a 33 ms frame is
        // normal and a 34 ms frame is slow.
        if (during > slowThresholdMs) {
            count++;
            totalLatency += during;
            if (during > maxLatency) {
                maxLatency = during;
            }
        }
        // update total
        samplesInWindow++;
        // 窗口满时上报
        boolean buffered = samplesInWindow >= windowSize;
        if (buffered) {
            FrameRateReporter reporter = this.reporter;
            if (reporter != null) {
                int count = this.count;
                if (count > 0) {
                    long avgDelay = totalLatency / count;
                    reporter.report(count, avgDelay, maxLatency);
                }
            }
            // reset slow pkt counter
            count = 0;
            totalLatency = 0L;
            maxLatency = 0L;
            // reset window
            samplesInWindow = 0;
        }
        // reset start time
        startTime = 0L;
    }

    /**
     * For fps 30 the window is 1800 stops and the threshold is 1000 / 30 = 33 ms. An fps of 0
     * throws ArithmeticException on the division.
     */
    public FrameRateMeter(int fps) {
        windowSize = 60 * fps; // 每分钟统计一次
        slowThresholdMs = 1000 / fps; // 慢帧判定阈值(一帧间隔)
    }

    /**
     * 数据回调接口
     */
    public interface FrameRateReporter {
        void report(int slowFrameCount, long avgDelay, long maxDelay);
    }
}
