/* Stand-in for part of the NIM UI kit (common time utilities), which no registry serves: only the members the app calls. */
package com.netease.nim.uikit.common.util;

/** Time helpers of the UI kit. */
public final class TimeUtil {
    private TimeUtil() {
    }

    /** The current wall-clock time in milliseconds. */
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
