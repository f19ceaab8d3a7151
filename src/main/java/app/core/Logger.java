package app.core;

import StringDecoder.StringDecoder;

import app.lifecycle.PayRouter;

import android.util.Log;

public final class Logger {

    /**
     * Evaluated once, when the class loads.
     */
    public static final boolean DEBUG = Log.isLoggable(StringDecoder.decode("Nya_P"), Log.VERBOSE);

    public static void logInfo(LogTag tag, String info) {
        // Output happens only when toastEnabled or DEBUG is set.
        if (!PayRouter.INSTANCE.toastEnabled && !DEBUG) {
            return;
        }
        Log.i(tag.toString(), String.valueOf(info));
    }

    public static void logWarn(LogTag tag, String info) {
        if (!PayRouter.INSTANCE.toastEnabled && !DEBUG) {
            return;
        }
        Log.w(tag.toString(), String.valueOf(info));
    }

    public static void logError(LogTag tag, String error) {
        if (!PayRouter.INSTANCE.toastEnabled && !DEBUG) {
            return;
        }
        Log.e(tag.toString(), String.valueOf(error));
    }

    /** logError under the name PayRouter's error toast logs with. */
    public static void logErrorTagged(LogTag tag, String error) {
        logError(tag, error);
    }

    /** logError under a plain tag (PayManager's billing callbacks). */
    public static void logError(String tag, String error) {
        logError(new LogTag(tag), error);
    }

    public static void logDebug(LogTag tag, String error) {
        if (!PayRouter.INSTANCE.toastEnabled && !DEBUG) {
            return;
        }
        Log.d(tag.toString(), String.valueOf(error));
    }

    /** logDebug under a plain tag (the pay screens' email step). */
    public static void logDebug(String tag, String error) {
        logDebug(new LogTag(tag), error);
    }

    public static void logSevere(LogTag tag, String error) {
        if (!PayRouter.INSTANCE.toastEnabled && !DEBUG) {
            return;
        }
        Log.e(tag.toString(), String.valueOf(error));
    }

    // The same levels under the short names the pay screens call (cashier, pay frame, checkout).
    public static void d(LogTag tag, String message) {
        logDebug(tag, message);
    }

    public static void debug(LogTag tag, String message) {
        logDebug(tag, message);
    }

    public static void e(LogTag tag, String message) {
        logError(tag, message);
    }

    public static void error(LogTag tag, String message) {
        logError(tag, message);
    }

    /** A debug line under a tag (the billing start-up's and checksum callbacks'), as logDebug writes it. */
    public static void log(LogTag tag, String message) {
        logDebug(tag, message);
    }

    /** A debug line under a plain tag (PayManager's), with the same output rule as the others. */
    public static void log(String tag, String message) {
        if (!PayRouter.INSTANCE.toastEnabled && !DEBUG) {
            return;
        }
        Log.d(String.valueOf(tag), String.valueOf(message));
    }


    public static final class LogTag {

        /**
         * Android log tags are limited to 23 characters. With a prefix of length p, at most 23 - p
         * characters of the given tag are kept.
         */
        public static final int MAX_TAG_LENGTH = 23 - StringDecoder.decode("Nya_P").length();

        public final String tag;

        public LogTag(String tag) {
            final int length = tag.length() - MAX_TAG_LENGTH;
            // Longer tags are cut to MAX_TAG_LENGTH, so the prefix plus the tag never exceeds 23.
            final String tagString = length > 0 ? tag.substring(0, MAX_TAG_LENGTH) : tag;
            this.tag = StringDecoder.decode("Nya_P") + tagString;
        }

        @Override
        public final String toString() {
            return tag;
        }
    }
}
