/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz;

/**
 * Settings the IM server hands the SDK before login. No IM server here sends any, so every lookup
 * answers its default.
 */
public final class ConfigLookup {

    private ConfigLookup() {
    }

    /** The value under key; the default, as nothing has been received. */
    public static String getString(String key, String defaultValue) {
        return defaultValue;
    }
}
