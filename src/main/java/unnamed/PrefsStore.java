/*
 * Saves and loads strings in one private SharedPreferences file (mode 0). Saving uses apply, so
 * the disk write happens in the background.
 */
package unnamed;

import StringDecoder.StringDecoder;

import android.content.Context;

public final class PrefsStore {
    public static void savePreference(Context context, String str, String str2) {
        context.getSharedPreferences(StringDecoder.decode("QeasmnKDuuuxtSN"), 0).edit().putString(str, str2).apply();
    }

    public static String loadPreference(Context context, String str, String str2) {
        return context.getSharedPreferences(StringDecoder.decode("QeasmnKDuuuxtSN"), 0).getString(str, str2);
    }
}
