package app.core4;

public final class AppLog {

    public static final LogTag errorTag = new LogTag(StringDecoder.StringDecoder.decode("Eorrr"));

    /** The handle Java callers keep ({@code AppLog logger = AppLog.INSTANCE}); every call is static. */
    public static final AppLog INSTANCE = new AppLog();

    /** A debug line under the caller's tag (as {@link Logger#d}). */
    public static void log(String tag, Object message) {
        Logger.d(tag, message);
    }

    public static void d(String tag, Object message) {
        Logger.d(tag, message);
    }

    public static void i(String tag, Object message) {
        Logger.i(tag, message);
    }

    public static void e(String tag, Object message) {
        Logger.e(tag, message);
    }

    public static void logError(String tag, String message) {
        // The tag is prefixed here with no length cap, unlike LogTag.
        Logger.INSTANCE.e(StringDecoder.StringDecoder.decode("U_M") + tag, message);
    }

    public static void logException(Throwable e) {
        // getLocalizedMessage may be null for exceptions that carry no message.
        Logger.INSTANCE.e(errorTag.value, e.getLocalizedMessage());
    }

    public static void logDebug(String message) {
        Logger.INSTANCE.d(StringDecoder.StringDecoder.decode("U_M").concat("L"), message);
    }

    /** A debug line under the caller's tag, prefixed as logError/logInfo prefix theirs. */
    public static void logDebug(String tag, String message) {
        Logger.INSTANCE.d(StringDecoder.StringDecoder.decode("U_M") + tag, message);
    }

    public static void logInfo(String tag, String message) {
        Logger.info(StringDecoder.StringDecoder.decode("U_M") + tag, message);
    }

    /**
     * LogTag an toàn cho Android (tối đa 23 ký tự)
     */
    public static final class LogTag {

        public final String value;

        // Android giới hạn TAG tối đa 23 ký tự
        private static final int MAX_TAG_LENGTH = 23;

        private static final int prefixLength = StringDecoder.StringDecoder.decode("U_M").length();
        /**
         * Room left for the suffix once the prefix is counted against the 23-character limit.
         */
        public static final int maxLength = MAX_TAG_LENGTH - prefixLength;

        public LogTag(String suffix) {
            // A longer suffix is cut to maxLength so the whole tag stays within 23 characters. A
            // null suffix throws.
            int addedLength = suffix.length() - maxLength;
            value = StringDecoder.StringDecoder.decode("U_M") + (addedLength > 0 ? suffix.substring(0, maxLength) : suffix);
        }

        @Override
        public final String toString() {
            return value;
        }
    }

    /**
     * LogHelper với LogTag support
     */
    public static final class LogHelper {
        public static void log(LogTag logTag, String message) {
            Logger.info(logTag.value, message);
        }
    }
}
