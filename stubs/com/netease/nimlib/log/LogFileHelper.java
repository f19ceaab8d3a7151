/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.log;

/**
 * Prepares the SDK's log file for upload. The stand-in log facade ({@link Logger}) writes to the
 * platform log and keeps no file, so there is never a file to hand over: callers get null and skip
 * the upload.
 */
public final class LogFileHelper {
    private LogFileHelper() {
    }

    /** The path of the log file ready for upload, or null when there is none. */
    public static String prepareLogFile(boolean compress) {
        return null;
    }
}
