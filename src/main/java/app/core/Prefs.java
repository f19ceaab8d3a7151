/*
 * Typed writes to, and string reads from, one private SharedPreferences file, whose name is the
 * same decoded string used for the log tag.
 */
package app.core;

import StringDecoder.StringDecoder;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public final class Prefs {

    public static final Logger.LogTag logTag = new Logger.LogTag(StringDecoder.decode("pifgyocan_"));


    /**
     * A null value writes nothing. Values that aren't String, Integer, Boolean, Float or Long are
     * stored as their toString text. apply commits in the background, so a read straight
     * afterwards may not yet see the value on disk.
     */
    public static void putValue(Context context, Object value, String name) {
        if (value == null) {
            return;
        }

        final android.content.SharedPreferences.Editor pref = context.getSharedPreferences(StringDecoder.decode("pifgyocan_"), Context.MODE_PRIVATE).edit();


        String msg = StringDecoder.decode("pu yet:k");
        String msg2 = msg + name + StringDecoder.decode(",: bceotj") + value;

        Logger.logInfo(logTag, msg2);

        if (value instanceof String) {
            pref.putString(name, (String) value);
        } else if (value instanceof Integer) {
            pref.putInt(name, (Integer) value);
        } else if (value instanceof Boolean) {
            pref.putBoolean(name, (Boolean) value);
        } else if (value instanceof Float) {
            pref.putFloat(name, (Float) value);
        } else if (value instanceof Long) {
            pref.putLong(name, (Long) value);
        } else {
            pref.putString(name, value.toString());
        }
        pref.apply();
    }


    /**
     * Gets the value of the given preference.
     *
     * @param key          shared preference key
     * @param defaultValue default value to be returned if no preference is found for the given key.
     * @return the stored string, or defaultValue
     */
    public static String getStringPref(Application context, String key, String defaultValue) {
        // Reads the same file that putValue writes; a missing key gives defaultValue.
        final SharedPreferences pref = context.getSharedPreferences(StringDecoder.decode("pifgyocan_"), Context.MODE_PRIVATE);
        return pref.getString(key, defaultValue);
    }
}
