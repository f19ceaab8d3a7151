package prefs;

import StringDecoder.StringDecoder;

import app.context5.AppContextHolder2;

import java.util.LinkedHashMap;

/**
 * Prefs 入口。
 */
public final class PrefManager {
    public static final LinkedHashMap<String, PreferenceStore> instances = new LinkedHashMap<>();

    public static synchronized PreferenceStore getStore(String prefName, boolean secure) {
        // Secure stores get a suffixed cache key, so one name can have both a plain and a secure
        // store.
        String key = secure ? prefName.concat(StringDecoder.decode("_pm")) : prefName;
        PreferenceStore prefs = instances.get(key);
        if (prefs == null) {
            // Created on first request and cached; later calls with the same key return this
            // instance.
            prefs = new MmkvPreferences(AppContextHolder2.appContext, prefName, secure);
            instances.put(key, prefs);
        }
        return prefs;
    }
}
