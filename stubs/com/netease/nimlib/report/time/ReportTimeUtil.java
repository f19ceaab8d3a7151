/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.time;

import android.os.SystemClock;

import com.netease.nimlib.SdkContext;

/** Times for reports: the device clock, moved onto the server clock once its offset is known. */
public final class ReportTimeUtil {
    private static volatile long ntpOffset;
    private static volatile boolean ntpAvailable;

    private ReportTimeUtil() {
    }

    /** Records the difference between the server clock and this device's clock. */
    public static void setNtpOffset(long offsetMillis) {
        ntpOffset = offsetMillis;
        ntpAvailable = true;
    }

    public static boolean isNtpAvailable() {
        return ntpAvailable;
    }

    public static boolean isNtpEnabled() {
        return ntpAvailable;
    }

    public static boolean isNtpTimeAvailable() {
        return ntpAvailable;
    }

    public static boolean isNtpTime() {
        return ntpAvailable;
    }

    public static boolean isEnabled() {
        return SdkContext.isReportEnabled();
    }

    public static long getTimeOffset() {
        return ntpOffset;
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    /** Now, on the server clock when ntp is set. */
    public static long getTimestamp(boolean ntp) {
        return ntp ? now() + ntpOffset : now();
    }

    public static long currentTime(boolean ntp) {
        return getTimestamp(ntp);
    }

    /** A device time moved onto the server clock when ntp is set. */
    public static long toReportTime(boolean ntp, long time) {
        return ntp ? time + ntpOffset : time;
    }

    public static long adjustTime(boolean ntp, long time) {
        return toReportTime(ntp, time);
    }

    public static long convertTime(boolean ntp, long time) {
        return toReportTime(ntp, time);
    }

    public static long convertPacketTime(boolean ntp, long time) {
        return toReportTime(ntp, time);
    }

    /** Milliseconds since start, on the same clock. */
    public static long computeElapsed(boolean ntp, long start) {
        return getTimestamp(ntp) - start;
    }

    /** The clock offset in seconds (0 without ntp). */
    public static long getTimeDelta(boolean ntp) {
        return ntp ? ntpOffset / 1000L : 0L;
    }

    /** A SystemClock.elapsedRealtime() stamp as a report time (device clock, moved onto the server clock when ntp is set). */
    public static long convertElapsedTime(boolean ntp, long elapsedRealtime) {
        long wallTime = now() - (SystemClock.elapsedRealtime() - elapsedRealtime);
        return toReportTime(ntp, wallTime);
    }
}
