// Stand-in for the payment SDK's small preference store (the third-party pay SDK's own, which no
// registry serves): string values in the SDK's private SharedPreferences file. put takes the value
// before the key, as the pay code calls it.
package sdkcore;

import android.content.Context;

public final class SdkPrefs {
    /** The SDK's preference file (DataCleaner.clean empties it). */
    public static final String FILE = "pay_sdk";

    private SdkPrefs() {
    }

    public static String get(Context context, String key, String defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void put(Context context, String value, String key) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
