/*
 * Writes tagged messages to Android's log only when verbose logging is enabled for a fixed tag.
 * That check is read once, when the class loads. LogTag builds the prefixed tag names.
 */
package app.device;

import StringDecoder.StringDecoder;

import android.util.Log;

public final class Logger {
    public static final boolean loggable = Log.isLoggable(StringDecoder.decode("NP_Y"), Log.VERBOSE);


    public static void logError(LogTag logTag, String message) {
        if (loggable) {
            // String.valueOf turns a null message into the text null.
            Log.e(logTag.toString(), String.valueOf(message));
        }
    }

    public static void logInfo(LogTag logTag, String message) {
        if (loggable) {
            Log.i(logTag.toString(), String.valueOf(message));
        }
    }

    public static void logDebug(LogTag logTag, String message) {
        if (loggable) {
            Log.d(logTag.toString(), String.valueOf(message));
        }
    }


    public static final class LogTag {
        public final String name;

        public LogTag(String name) {
            // at most 19 characters of the name follow the prefix
            int extraLength = name.length() - 19;

            this.name = StringDecoder.decode("NP_Y") + (extraLength > 0 ? name.substring(0, 19) : name);


        }

        @Override
        public String toString() {
            return this.name;
        }
    }
}
