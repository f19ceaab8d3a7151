package app.ads.log;

import android.util.Log;

/**
 * Log lines of the payment gateway requests ({@link app.ads.cache.ApiRequest}), each under a request's tag.
 */
public final class ApiLogger {

    private ApiLogger() {
    }

    /** The log tag one kind of request writes under. */
    public static final class Tag {
        public final String name;

        public Tag(String name) {
            this.name = name;
        }
    }

    public static void logError(Tag tag, String message) {
        Log.e(tag.name, String.valueOf(message));
    }

    public static void logDebug(Tag tag, String message) {
        Log.d(tag.name, String.valueOf(message));
    }
}
