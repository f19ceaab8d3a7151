package app.util8;

import android.util.Log;

/**
 * Debug log line of the download settings: each loaded setting is written here once.
 */
public final class DebugLog {
    private static final String TAG = "DebugLog";

    private DebugLog() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
