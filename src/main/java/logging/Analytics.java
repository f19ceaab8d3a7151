package logging;

import android.util.Log;

/**
 * The metrics collector's debug log (MetricsCollector logs each metric's collected values and the
 * flushed line through it): one debug line under the tag.
 */
public final class Analytics {

    private Analytics() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
