/*
 * Reads and writes a few string settings and one int setting in a per-app-key SharedPreferences
 * file. Strings are stored Base64-encoded without line wraps and decoded on read; the int is
 * stored as is, with its default taken from SessionConfig. Loading the class first clears a
 * second, differently named preferences file for the same app key. Saves use apply, so the disk
 * write happens asynchronously.
 */
package com.netease.nimlib.push;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.session.SessionConfig;

/**
 * SharedPreferences 存储
 */
public class PushPrefs {

    static {
        // 清除旧的SP存储
        Context context = SdkContext.getContext();
        // Runs once when the class loads and needs SdkContext to already hold a context; commit
        // clears the old file synchronously before any method of this class can run.
        String name = StringDecoder.decode("NoSgn_KCiMIfD_") + SdkContext.getAppKey();
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        sp.edit().clear().commit();
    }

    public static String readFirstString() {
        String key = StringDecoder.decode("kdrnadidio__");
        String value = readString(key);

        return value;
    }

    public static int readIntSetting() {
        String key = StringDecoder.decode("klrtaeep_i_elyb");
        // A missing key returns the SessionConfig default.
        int value = readInt(key, SessionConfig.getInstance().getDefaultIntSetting());

        return value;
    }

    public static String readSecondString() {
        String key = StringDecoder.decode("k_nosdl");
        String value = readString(key);

        return value;
    }

    public static String readThirdString() {
        String key = StringDecoder.decode("kln_ki");
        String value = readString(key);

        return value;
    }

    public static String readFourthString() {
        String key = StringDecoder.decode("kten_ualid_lfk");
        String value = readString(key);

        return value;
    }

    public static SharedPreferences getPrefs() {
        // The app key is part of the file name, so each app key keeps separate settings.
        String name = StringDecoder.decode("NoWC_fSNi_Kn_MIgDE") + SdkContext.getAppKey();

        return SdkContext.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void saveIntSetting(int i) {
        // Same key as readIntSetting, so a saved value replaces the SessionConfig default.
        String key = StringDecoder.decode("klrtaeep_i_elyb");

        writeInt(key, i);
    }

    public static void saveThirdString(String str) {
        String key = StringDecoder.decode("kln_ki");

        writeString(key, str);
    }

    public static void saveFourthString(String str) {
        String key = StringDecoder.decode("kten_ualid_lfk");

        writeString(key, str);
    }

    /**
     * Returns null for a missing or empty value and for Base64 that fails to decode, which is
     * logged; otherwise bytes become text with the platform default charset, matching writeString.
     */
    private static String readString(String key) {
        String result = null;

        try {
            String str = getPrefs().getString(key, null);
            if (TextUtils.isEmpty(str)) {
                return null;
            }

            // 使用Base64解码
            byte[] data = Base64.decode(str, Base64.NO_WRAP);

            result = new String(data);
        } catch (Exception e) {
            TaggedLogger.error(StringDecoder.decode("Per"), StringDecoder.decode("esrr6 4oabre "), e);
        }

        return result;
    }

    public static void saveSecondString(String str) {
        String key = StringDecoder.decode("k_nosdl");

        writeString(key, str);
    }

    private static int readInt(String key, int defValue) {
        return getPrefs().getInt(key, defValue);
    }

    /**
     * A null string is stored as an encoded empty string, which readString reports as null; e.g.
     * "ab" is stored as YWI=.
     */
    private static void writeString(String key, String str) {
        try {
            SharedPreferences.Editor editor = getPrefs().edit();
            if (str == null) {
                str = StringDecoder.decode("");
            }

            // 使用Base64编码
            byte[] data = str.getBytes();
            String encodedStr = Base64.encodeToString(data, Base64.NO_WRAP);

            editor.putString(key, encodedStr);
            editor.apply();
        } catch (Exception e) {
            TaggedLogger.error(StringDecoder.decode("Per"), StringDecoder.decode("esrr6 4oabre "), e);
        }

    }

    private static void writeInt(String key, int value) {
        // Written without encoding, unlike strings, and read back by readInt with getInt.
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putInt(key, value);
        editor.apply();
    }

}
