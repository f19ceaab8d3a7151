package app.perf

import android.view.FrameMetrics

/**
 * The frame durations a sample carries, in the order of its duration array, each with the
 * [FrameMetrics] id it is read from. [TOTAL] closes the per-stage counters; [GPU] (API 31) comes after it.
 */
enum class PerfCounter(val metricId: Int) {
    UNKNOWN_DELAY(FrameMetrics.UNKNOWN_DELAY_DURATION),
    INPUT_HANDLING(FrameMetrics.INPUT_HANDLING_DURATION),
    ANIMATION(FrameMetrics.ANIMATION_DURATION),
    LAYOUT_MEASURE(FrameMetrics.LAYOUT_MEASURE_DURATION),
    DRAW(FrameMetrics.DRAW_DURATION),
    SYNC(FrameMetrics.SYNC_DURATION),
    COMMAND_ISSUE(FrameMetrics.COMMAND_ISSUE_DURATION),
    SWAP_BUFFERS(FrameMetrics.SWAP_BUFFERS_DURATION),
    TOTAL(FrameMetrics.TOTAL_DURATION),
    GPU(FrameMetrics.GPU_DURATION),
}
