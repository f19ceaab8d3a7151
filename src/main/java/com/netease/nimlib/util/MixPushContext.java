package com.netease.nimlib.util;

/**
 * Lenient number parsing for values read from URLs and server strings (DownloadManager2.isImUrl,
 * ExperimentInfo's group id): null, blank or malformed text gives 0 instead of an exception.
 */
public final class MixPushContext {

    private MixPushContext() {
    }

    public static int parseInt(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int toInt(String value) {
        return parseInt(value);
    }
}
