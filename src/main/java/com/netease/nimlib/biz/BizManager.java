package com.netease.nimlib.biz;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.netease.nimlib.SdkContext;

import org.json.JSONObject;

/**
 * The account's sync marks and settings kept between runs: the timetags of the last syncs (teams,
 * team members, user info, black list, config), the no-disturb settings, the mix-push switches and
 * the login property. One preference file per logged-in account; values are read back as stored.
 */
public final class BizManager {

    private static final String PREFS_PREFIX = "NIMSDK_Biz_";
    private static final String KEY_TEAM_MEMBER = "team_member_tt_";
    private static final String KEY_SUPER_TEAM_MEMBER = "super_team_member_tt_";
    private static final String KEY_TEAM_LIST = "team_list_tt";
    private static final String KEY_TEAM_MEMBER_LIST = "team_member_list_tt";
    private static final String KEY_SYNC = "sync_tt";
    private static final String KEY_BLACK_LIST = "black_list_tt";
    private static final String KEY_USER_INFO_VERSION = "user_info_version";
    private static final String KEY_USER_VERSION = "user_version";
    private static final String KEY_CONFIG_VERSION = "config_version";
    private static final String KEY_NO_DISTURB = "no_disturb";
    private static final String KEY_NO_DISTURB_VERSION = "no_disturb_version";
    private static final String KEY_MIX_PUSH_ON = "mix_push_on";
    private static final String KEY_PUSH_ENABLED = "push_enabled";
    private static final String KEY_MIX_PUSH_TOKEN = "mix_push_token";
    private static final String KEY_LOGIN_PROPERTY = "login_property";
    private static final String KEY_LOGIN_TIME = "login_time";
    private static final String KEY_COUNTER = "counter_";

    private BizManager() {
    }

    /** The current account's preference file (a shared one before any account is known). */
    public static SharedPreferences getSharedPreferences() {
        Context context = SdkContext.getContext();
        String account = SdkContext.getAccount();
        return context.getSharedPreferences(PREFS_PREFIX + (TextUtils.isEmpty(account) ? "" : account),
                Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPreferences() {
        return getSharedPreferences();
    }

    /** The login data the UI process handed over for an automatic login: none in one process. */
    public static AuthRecord getAuthRecord() {
        return null;
    }

    /** The SDK's business status that the options report carries; nothing in the tree keeps one. */
    public static int getStatus() {
        return 0;
    }

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(SdkContext.getAccount());
    }

    private static long getLong(String key) {
        return getSharedPreferences().getLong(key, 0L);
    }

    private static void putLong(String key, long value) {
        getSharedPreferences().edit().putLong(key, value).apply();
    }

    // ---- teams ----

    public static long getTeamMemberTimetag(String teamId) {
        return getLong(KEY_TEAM_MEMBER + teamId);
    }

    public static void setTeamMemberTimetag(String teamId, long timetag) {
        putLong(KEY_TEAM_MEMBER + teamId, timetag);
    }

    public static long getSuperTeamMemberTimetag(String teamId) {
        return getLong(KEY_SUPER_TEAM_MEMBER + teamId);
    }

    public static void setTeamListTimetag(long timetag) {
        putLong(KEY_TEAM_LIST, timetag);
    }

    public static void setTeamMemberListTimetag(long timetag) {
        putLong(KEY_TEAM_MEMBER_LIST, timetag);
    }

    public static void saveSyncTimetag(long timetag) {
        putLong(KEY_SYNC, timetag);
    }

    // ---- user info ----

    public static void saveBlackListTimestamp(long timestamp) {
        putLong(KEY_BLACK_LIST, timestamp);
    }

    public static void saveUserInfoVersion(long version) {
        putLong(KEY_USER_INFO_VERSION, version);
    }

    public static void saveUserVersion(long version) {
        putLong(KEY_USER_VERSION, version);
    }

    public static void saveConfigVersion(long version) {
        putLong(KEY_CONFIG_VERSION, version);
    }

    // ---- no-disturb ----

    public static long getNoDisturbVersion() {
        return getLong(KEY_NO_DISTURB_VERSION);
    }

    /** The stored no-disturb settings; fresh (default) settings when none were saved. */
    public static NoDisturbSettings getNoDisturbSettings() {
        String json = getSharedPreferences().getString(KEY_NO_DISTURB, null);
        NoDisturbSettings settings = new NoDisturbSettings();
        if (TextUtils.isEmpty(json)) {
            return settings;
        }
        try {
            JSONObject object = new JSONObject(json);
            settings.setOpen(object.optBoolean("open"));
            settings.setStartTime(object.optString("start", null));
            settings.setStopTime(object.optString("stop", null));
            settings.setShowNoDetail(object.optBoolean("noDetail"));
            settings.setHasConfig(object.optBoolean("hasConfig"));
            settings.setSynced(object.optBoolean("synced"));
        } catch (Exception ignored) {
            // unreadable entry: the defaults are returned
        }
        return settings;
    }

    /** Stores the settings; synced settings also advance the no-disturb version. */
    public static void saveNoDisturbSettings(NoDisturbSettings settings) {
        if (settings == null) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("open", settings.isOpen());
            object.put("start", settings.getStartTime());
            object.put("stop", settings.getStopTime());
            object.put("noDetail", settings.isShowNoDetail());
            object.put("hasConfig", settings.hasConfig());
            object.put("synced", settings.isSynced());
        } catch (Exception ignored) {
            return;
        }
        SharedPreferences.Editor editor = getSharedPreferences().edit().putString(KEY_NO_DISTURB, object.toString());
        if (settings.isSynced()) {
            editor.putLong(KEY_NO_DISTURB_VERSION, getNoDisturbVersion() + 1);
        }
        editor.apply();
    }

    /**
     * Whether the FCS (high-availability storage) SDK has been initialised. Its native library never
     * loads here and nothing in the tree marks it initialised, so it is not.
     */
    public static boolean isFcsSdkInited() {
        return false;
    }

    // ---- mix push ----

    public static boolean isMixPushOn() {
        return getSharedPreferences().getBoolean(KEY_MIX_PUSH_ON, false);
    }

    public static void setMixPushOn(boolean on) {
        getSharedPreferences().edit().putBoolean(KEY_MIX_PUSH_ON, on).apply();
    }

    public static boolean isMixPushEnable() {
        return getSharedPreferences().getBoolean(KEY_PUSH_ENABLED, true);
    }

    public static void setPushEnabled(boolean enabled) {
        getSharedPreferences().edit().putBoolean(KEY_PUSH_ENABLED, enabled).apply();
    }

    /** Skips the token reset while the mix push is still off (nothing was registered yet). */
    public static boolean shouldSkipTokenReset() {
        return !isMixPushOn();
    }

    /** Saves the serialized token record into the given preferences, or the account's ones. */
    public static void saveMixPushToken(String value, SharedPreferences sp) {
        SharedPreferences target = sp != null ? sp : getSharedPreferences();
        target.edit().putString(KEY_MIX_PUSH_TOKEN, value == null ? "" : value).apply();
    }

    // ---- login ----

    public static void saveLoginProperty(String property) {
        getSharedPreferences().edit().putString(KEY_LOGIN_PROPERTY, property).apply();
    }

    /** The login property the server sent at the last login, handed back at the next one. */
    public static String getBizBuffer() {
        return getSharedPreferences().getString(KEY_LOGIN_PROPERTY, null);
    }

    public static void saveLoginTime(long time) {
        putLong(KEY_LOGIN_TIME, time);
    }

    // ---- sync counters (SessionCounters.refresh) ----

    public static long getCounterA() { return getLong(KEY_COUNTER + "A"); }
    public static long getCounterC() { return getLong(KEY_COUNTER + "C"); }
    public static long getCounterD() { return getLong(KEY_COUNTER + "D"); }
    public static long getCounterF() { return getLong(KEY_COUNTER + "F"); }
    public static long getCounterG() { return getLong(KEY_COUNTER + "G"); }
    public static long getCounterH() { return getLong(KEY_COUNTER + "H"); }
    public static long getCounterI() { return getLong(KEY_COUNTER + "I"); }
    public static long getCounterJ() { return getLong(KEY_COUNTER + "J"); }
    public static long getCounterK() { return getLong(KEY_COUNTER + "K"); }
    public static long getCounterL() { return getLong(KEY_COUNTER + "L"); }
    public static long getCounterM() { return getLong(KEY_COUNTER + "M"); }
    public static long getCounterN2() { return getLong(KEY_COUNTER + "N2"); }
    public static long getCounterO() { return getLong(KEY_COUNTER + "O"); }
    public static long getCounterP() { return getLong(KEY_COUNTER + "P"); }
    public static long getCounterR() { return getLong(KEY_COUNTER + "R"); }
    public static long getCounterS() { return getLong(KEY_COUNTER + "S"); }
    public static long getCounterU() { return getLong(KEY_COUNTER + "U"); }
    public static long getCounterV() { return getLong(KEY_COUNTER + "V"); }
    public static long getCounterW() { return getLong(KEY_COUNTER + "W"); }
    public static long getCounterX() { return getLong(KEY_COUNTER + "X"); }
    public static long getCounterY() { return getLong(KEY_COUNTER + "Y"); }
    public static long getCounterZ() { return getLong(KEY_COUNTER + "Z"); }
    public static long getCounterBigA() { return getLong(KEY_COUNTER + "BigA"); }
}
