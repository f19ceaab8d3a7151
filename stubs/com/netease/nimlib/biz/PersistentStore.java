/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.nimlib.SdkContext;

/** Values the SDK keeps in a named settings file of its context (used while no account is logged in). */
public final class PersistentStore {

    private PersistentStore() {
    }

    private static SharedPreferences file(String name) {
        Context context = SdkContext.getContext();
        return context == null ? null : context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The value under key in this file, the default when absent or without a context. */
    public static long getLong(String fileName, String key, long defaultValue) {
        SharedPreferences prefs = file(fileName);
        return prefs == null ? defaultValue : prefs.getLong(key, defaultValue);
    }

    /** Writes the value; whether it was written. */
    public static boolean putLong(String fileName, String key, long value) {
        SharedPreferences prefs = file(fileName);
        return prefs != null && prefs.edit().putLong(key, value).commit();
    }
}
