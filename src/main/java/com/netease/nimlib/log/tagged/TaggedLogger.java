/*
 * Static facade that sends log calls to one shared AbstractLogger and puts a global tag in front
 * of each tag when that global tag is set. init installs the logger and the global tag and starts
 * the logger's file output. Before init, calls go to AbstractLogger.getInstance() and tags get no
 * prefix. Most public methods are aliases that end in the same few level calls, and each of them
 * passes its text through toMessage.
 */
package com.netease.nimlib.log.tagged;

import StringDecoder.StringDecoder;

import android.text.TextUtils;

import com.netease.nimlib.log.logger.AbstractLogger;

public abstract class TaggedLogger {
    /**
     * Both fields are set only by init and are read without synchronization.
     */
    private static AbstractLogger logger;
    private static String tag;

    public static void logInfo(String message) {
        // The one-argument forms supply a fixed tag of their own, which withTag still prefixes.
        getLogger().info(withTag(StringDecoder.decode("ui")), toMessage(message));
    }

    public static void logError(String message) {
        // Goes through info(), so these messages land at info level.
        getLogger().info(withTag(StringDecoder.decode("coer")), toMessage(message));
    }

    public static void logDebug(String message) {
        getLogger().debug(withTag(StringDecoder.decode("tets")), toMessage(message));
    }

    /**
     * Prepends the global tag, placed between two fixed delimiter strings, when it is non-empty.
     * When the global tag is null or empty, the given tag is returned unchanged, null included.
     */
    public static String withTag(String tag) {
        if (!TextUtils.isEmpty(TaggedLogger.tag)) {
            tag = StringDecoder.decode("[") + TaggedLogger.tag + StringDecoder.decode("]") + tag;
        }
        return tag;
    }

    /**
     * The static fields are assigned before logger.init runs. logger must be non-null, because
     * init is called on it.
     */
    public static void init(AbstractLogger logger, String tag, String filePath, String logFilePrefix, int loggerType, int minFileSize, int maxFileSize, boolean debug, AbstractLogger.LogSwitch logSwitch) {
        TaggedLogger.logger = logger;
        TaggedLogger.tag = tag;
        logger.init(filePath, logFilePrefix, loggerType, minFileSize, maxFileSize, debug, logSwitch);
    }

    public static void logVerbose(String str, String str2) {
        getLogger().verbose(withTag(str), toMessage(str2));
    }

    /**
     * Flushes only a logger installed by init; the fallback instance that getLogger uses before
     * init is not flushed.
     */
    public static void flush() {
        if (logger != null) {
            logger.flush();
        }
    }

    /**
     * Falls back to AbstractLogger.getInstance() on every call until init sets a logger.
     */
    public static AbstractLogger getLogger() {
        return logger == null ? AbstractLogger.getInstance() : logger;
    }

    public static void logError(String str, String str2) {
        getLogger().error(withTag(str), toMessage(str2));
    }

    public static void logDebug(String str, String str2) {
        getLogger().debug(withTag(str), toMessage(str2));
    }

    public static void logVerbose(String str, String str2, Throwable th) {
        getLogger().verbose(withTag(str), toMessage(str2), th);
    }

    public static void logDebug(String str, String str2, Throwable th) {
        getLogger().debug(withTag(str), toMessage(str2), th);
    }

    public static void logInfo(String str, String str2, Throwable th) {
        getLogger().info(withTag(str), toMessage(str2), th);
    }

    public static void logInfo(String str, String str2) {
        getLogger().info(withTag(str), toMessage(str2));
    }

    public static void logWarning(String str, String str2) {
        getLogger().warn(withTag(str), toMessage(str2));
    }

    public static void logWarning(String str, String str2, Throwable th) {
        getLogger().warn(withTag(str), toMessage(str2), th);
    }

    public static void logWarning(String str, Throwable th) {
        getLogger().warn(withTag(str), toMessage(StringDecoder.decode("")), th);
    }

    public static void logError(String str, String str2, Throwable th) {
        getLogger().error(withTag(str), toMessage(str2), th);
    }

    /**
     * Joins key and value with ": ", so ("uid", "42") gives "uid: 42". A null key makes the
     * StringBuilder constructor throw NullPointerException, while a null value is appended as
     * "null".
     */
    public static String formatMessage(String key, String value) {
        StringBuilder builder = new StringBuilder(key);
        builder.append(": ");
        builder.append(value);
        return builder.toString();
    }

    /**
     * Returns message unchanged, null included; every logging method in this class sends its text
     * through it.
     */
    public static String toMessage(String message) {
        return message;
    }

    /**
     * This and the short and long aliases below forward to the logX methods without adding
     * behavior.
     */
    public static void d(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void d(String tag, String msg, Throwable th) {
        logDebug(tag, msg, th);
    }

    public static void debug(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void info(String tag, String msg) {
        logInfo(tag, msg);
    }

    /**
     * Forwards to info level.
     */
    public static void f(String tag, String msg) {
        logInfo(tag, msg);
    }

    /**
     * Trace maps to verbose level.
     */
    public static void logTrace(String tag, String msg) {
        logVerbose(tag, msg);
    }

    public static void warn(String tag, String msg) {
        logWarning(tag, msg);
    }

    public static void warn(String tag, String msg, Throwable th) {
        logWarning(tag, msg, th);
    }

    public static void logWarn(String tag, String msg) {
        logWarning(tag, msg);
    }

    public static void e(String tag, String msg) {
        logError(tag, msg);
    }

    public static void e(String tag, String msg, Throwable th) {
        logError(tag, msg, th);
    }

    public static void error(String tag, String msg) {
        logError(tag, msg);
    }

    public static void error(String tag, String msg, Throwable th) {
        logError(tag, msg, th);
    }

    /**
     * Maps to error level and keeps the throwable.
     */
    public static void logException(String tag, String msg, Throwable th) {
        logError(tag, msg, th);
    }

    /** Logs under the global tag alone. */
    public static void log(String msg) {
        // withTag on an empty tag gives just the delimited global tag, or an empty tag when no
        // global tag is set.
        getLogger().info(withTag(""), toMessage(msg));
    }

    public static void logUntagged(String msg) {
        // Skips withTag, so the global tag is not added even when one is set.
        getLogger().info("", toMessage(msg));
    }
}
