package app.media.compat;

import android.view.FrameMetrics;

/** Small platform-API helpers. */
public final class ApiCompatMisc {

    private ApiCompatMisc() {
    }

    /** A frame's total duration in nanoseconds (FrameMetrics.TOTAL_DURATION). */
    public static long getTotalDuration(FrameMetrics metrics) {
        return metrics.getMetric(FrameMetrics.TOTAL_DURATION);
    }
}
