package com.netease.nimlib.biz;

import android.content.SharedPreferences;

/**
 * The sync times the stream handlers move forward as the server's changes come in (deleted
 * messages, AI stream updates and roaming, deleted sessions), kept in the account's preference file
 * so the next sync asks only for what is newer. A time never moves back.
 */
public final class SyncTimeStore {

    private static final String KEY_DELETE_SELF = "sync_delete_self_time";
    private static final String KEY_ROAM = "sync_ai_roam_time";
    private static final String KEY_SYNC = "sync_ai_update_time";
    private static final String KEY_SESSION = "sync_session_delete_time";

    private SyncTimeStore() {
    }

    /** Messages deleted for this account only. */
    public static void updateTime(long time) {
        update(KEY_DELETE_SELF, time);
    }

    public static void updateRoamTime(long time) {
        update(KEY_ROAM, time);
    }

    public static void updateSyncTime(long time) {
        update(KEY_SYNC, time);
    }

    public static void updateSessionTime(long time) {
        update(KEY_SESSION, time);
    }

    private static synchronized void update(String key, long time) {
        SharedPreferences preferences = BizManager.getSharedPreferences();
        if (time > preferences.getLong(key, 0L)) {
            preferences.edit().putLong(key, time).apply();
        }
    }
}
