/*
 * Returns a per-account identifier kept in private SharedPreferences, and creates and saves a new
 * one when none is stored or the stored one fails isValidId. The preferences file name includes
 * the current SDK account, so each account keeps its own id.
 */
package com.netease.nimlib.chatroom;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.netease.nimlib.SdkContext;

import java.util.UUID;

/**
 * 在 SharedPreferences 中保存生成的 ID
 */
class PersistentIdStore {

    public static String getId() {
        String id = loadId();
        // A new id is a fixed prefix plus a random UUID, so it passes isValidId. Once saved, later
        // calls return the same value.
        if (TextUtils.isEmpty(id) || !isValidId(id)) {
            id = StringDecoder.decode("nianom_n") + UUID.randomUUID().toString();
            saveId(id);
        }
        return id;
    }

    private static String loadId() {
        return getPref(StringDecoder.decode("ast_oconnunmcayou"));
    }

    private static String getPref(String key) {
        return prefs().getString(key, null);
    }

    private static void saveId(String id) {
        putPref(StringDecoder.decode("ast_oconnunmcayou"), id);
    }

    private static SharedPreferences prefs() {
        return SdkContext.getContext().getSharedPreferences(StringDecoder.decode("NOER_MSC__KOAMICDH") + SdkContext.getAccount(), Context.MODE_PRIVATE);
    }

    /**
     * Valid means non-empty and starting with the fixed prefix; an indexOf result of 0 checks for
     * the prefix at the start.
     */
    public static boolean isValidId(String id) {
        return !TextUtils.isEmpty(id) && id.indexOf(StringDecoder.decode("nianom_n")) == 0;
    }

    private static void putPref(String key, String value) {
        SharedPreferences.Editor editor = prefs().edit();
        editor.putString(key, value);
        // apply writes to disk in the background, but the in-memory preferences already hold the
        // value, so an immediate getId sees it.
        editor.apply();
    }

}
