/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz;

/**
 * What ApmConfigManager keeps between runs in the SDK's settings file: the APM server address it
 * was last told to use and the app key that address belongs to.
 */
public final class ApmPreferences {

    private static final String KEY_SERVER_URL = "apm_server_url";

    private static final String KEY_APP_KEY = "apm_app_key";

    private ApmPreferences() {
    }

    /** The saved server address, or null. */
    public static String getServerUrl() {
        return PreferenceStore.getPreferences().getString(KEY_SERVER_URL, null);
    }

    /** Saves the server address; null removes it. */
    public static void saveServerUrl(String url) {
        PreferenceStore.getPreferences().edit().putString(KEY_SERVER_URL, url).apply();
    }

    /** The app key the saved address belongs to, or null. */
    public static String getAppKey() {
        return PreferenceStore.getPreferences().getString(KEY_APP_KEY, null);
    }

    public static void saveAppKey(String appKey) {
        PreferenceStore.getPreferences().edit().putString(KEY_APP_KEY, appKey).apply();
    }
}
