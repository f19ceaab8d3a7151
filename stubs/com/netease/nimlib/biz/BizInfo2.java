/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz;

import android.content.Context;

import com.netease.nimlib.push.PushConfig;

/**
 * The SDK's business switches (set from the AB-test groups) and the business text that the login
 * packet and the message reports carry. Nothing in this app sets a business text, so it stays
 * null (the login packet then leaves it out). The login config of the last login is kept.
 */
public final class BizInfo2 {

    private static volatile boolean entryEnabled;
    private static volatile long entryDelay;
    private static volatile boolean traceEnabled = true;
    private static volatile boolean analyticsEnabled = true;
    private static volatile boolean crashEnabled = true;
    private static volatile boolean enabled;
    private static volatile String biz;
    private static volatile PushConfig loginConfig;

    private BizInfo2() {
    }

    public static void setEntryEnabled(boolean on) {
        entryEnabled = on;
    }

    public static void setEntryDelay(long delayMs) {
        entryDelay = delayMs;
    }

    public static void setTraceEnabled(boolean on) {
        traceEnabled = on;
    }

    public static void setAnalyticsEnabled(boolean on) {
        analyticsEnabled = on;
    }

    public static void setCrashEnabled(boolean on) {
        crashEnabled = on;
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    /** The business text for the login packet; null when business reporting is off or none is set. */
    public static String getBizInfo(Context context) {
        return enabled ? biz : null;
    }

    /** The business text for a message send report. */
    public static String getInfo() {
        return getBizInfo(null);
    }

    /** The business text for a message report. */
    public static String getBiz() {
        return getBizInfo(null);
    }

    /** Keeps the config of the last successful login. */
    public static void saveLoginConfig(PushConfig config) {
        loginConfig = config;
    }
}
