package app.media.units;

import StringDecoder.StringDecoder;
import app.core4.Logger;
import logging.TaggedLogger;

/**
 * Outlined debug-log helpers of the media units: a value (after an optional scrambled label,
 * decoded here like the app's other literals) is appended to the caller's StringBuilder and the
 * text is logged at debug level under the caller's tag; each returns the logged text. The logger
 * the callers pass is one of the app {@link Logger}'s handles, so the text always goes there.
 */
public final class DebugLog {

    /** The app logger at error level, under the name the callers reach it with. */
    public static final Logger ErrorLogger = Logger.INSTANCE;

    private DebugLog() {
    }

    /** Tagged loggers of the tracker jobs. */
    public static final class MediaHelper {
        private MediaHelper() {
        }

        /**
         * A logger bound to the tag and scope, writing through the first logger given (the second
         * when the first is missing).
         */
        public static TaggedLogger createPair(logging.Logger logger, logging.Logger fallback, String tag, String scope) {
            return new TaggedLogger(logger != null ? logger : fallback, tag, scope);
        }
    }

    private static String debug(StringBuilder builder, String tag) {
        String text = builder.toString();
        Logger.d(tag, text);
        return text;
    }

    /** Appends the value and logs the text. */
    public static String logValue(StringBuilder builder, Object value, Object logger, String tag) {
        return debug(builder.append(value), tag);
    }

    /** Appends the value and logs the text. */
    public static String appendAndLog(StringBuilder builder, Object value, Object logger, String tag) {
        return debug(builder.append(value), tag);
    }

    /** Appends the value to text already built and logs it. */
    public static String logAppended(StringBuilder builder, Object value, Object logger, String tag) {
        return debug(builder.append(value), tag);
    }

    /** Appends the decoded label and the flag, and logs the text. */
    public static String appendBooleanAndLog(String label, StringBuilder builder, boolean value, Object logger, String tag) {
        return debug(builder.append(StringDecoder.decode(label)).append(value), tag);
    }
}
