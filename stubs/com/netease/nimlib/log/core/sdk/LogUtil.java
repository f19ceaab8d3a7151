/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.log.core.sdk;

import com.netease.nimlib.log.tagged.TaggedLogger;

/** The SDK's short-named tagged log calls: each writes through the SDK's tagged logger at its level. */
public final class LogUtil {

    private LogUtil() {
    }

    public static void v(String tag, String msg) {
        TaggedLogger.logVerbose(tag, msg);
    }

    public static void i(String tag, String msg) {
        TaggedLogger.logInfo(tag, msg);
    }

    public static void w(String tag, String msg) {
        TaggedLogger.logWarning(tag, msg);
    }

    public static void e(String tag, String msg) {
        TaggedLogger.logError(tag, msg);
    }

    /** An exception's report (its text already in msg) at error level. */
    public static void exception(String tag, String msg) {
        TaggedLogger.logError(tag, msg);
    }
}
