/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.netease.nimlib.SdkContext;

/** The SDK's own settings file, and the few settings the SDK keeps in it under fixed keys. */
public final class PreferenceStore {
    private static final String FILE = "nim_sdk_settings";
    private static final String KEY_LAST_SYNC = "last_sync_time";
    private static final String KEY_DAILY = "daily_mode";
    private static final String KEY_PUSH = "push_enabled";
    private static final String KEY_DEBUG_LOG = "debug_log_enabled";
    private static final String KEY_WINDOW = "window_size";
    private static final String KEY_BACKOFF = "backoff_timeout";
    private static final String KEY_RETRY_DELAY = "retry_delay";

    private PreferenceStore() {
    }

    /** The settings file of the SDK's context; throws when the SDK has no context yet. */
    public static SharedPreferences getPreferences() {
        Context context = SdkContext.getContext();
        if (context == null) {
            throw new IllegalStateException("SDK context not set");
        }
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static long getLastSyncTime() {
        return getPreferences().getLong(KEY_LAST_SYNC, 0L);
    }

    public static void setLastSyncTime(long time) {
        getPreferences().edit().putLong(KEY_LAST_SYNC, time).apply();
    }

    public static boolean isDailyMode() {
        return getPreferences().getBoolean(KEY_DAILY, false);
    }

    public static void setPushEnabled(boolean enabled) {
        getPreferences().edit().putBoolean(KEY_PUSH, enabled).apply();
    }

    public static void setDebugLogEnabled(boolean enabled) {
        getPreferences().edit().putBoolean(KEY_DEBUG_LOG, enabled).apply();
    }

    public static void setWindowSize(long size) {
        getPreferences().edit().putLong(KEY_WINDOW, size).apply();
    }

    /** The stored window size, or defaultValue when none is stored. */
    public static long getStoredLong(long defaultValue) {
        return getPreferences().getLong(KEY_WINDOW, defaultValue);
    }

    public static void setBackoffTimeout(long timeout) {
        getPreferences().edit().putLong(KEY_BACKOFF, timeout).apply();
    }

    /** The stored backoff timeout, or base when none is stored. */
    public static long computeLongValue(long base) {
        return getPreferences().getLong(KEY_BACKOFF, base);
    }

    public static void setRetryDelay(long delay) {
        getPreferences().edit().putLong(KEY_RETRY_DELAY, delay).apply();
    }

    /** True when the device has a connected network. */
    public static boolean isNetworkAvailable() {
        Context context = SdkContext.getContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** True while this process is visible to the user. */
    public static boolean isAppInForeground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }

    public static long getCurrentTimestamp() {
        return System.currentTimeMillis();
    }
}
