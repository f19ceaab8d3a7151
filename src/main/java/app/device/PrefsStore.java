/*
 * Wraps one private SharedPreferences file. putPref stores a value with the setter that matches
 * its runtime type and logs the write. getPref reads a string back from the same file.
 */
package app.device;

import StringDecoder.StringDecoder;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsStore {

    public static final Logger.LogTag logger = new Logger.LogTag(StringDecoder.decode("tfocngnai_r"));

    /**
     * 往SharedPreferences中存数据
     *
     * @param context 上下文
     * @param data    数据
     * @param key     key
     */
    public static void putPref(Context context, Object data,  String key) {
        // A null value is ignored, so any existing entry for the key is left untouched rather than
        // removed.
        if (data == null) {
            return;
        }


        SharedPreferences sp = context.getSharedPreferences(StringDecoder.decode("tfocngnai_r"), Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sp.edit();

        String logStr = StringDecoder.decode("pu yet:k") + key + StringDecoder.decode(",: bceotj") + data;

        Logger.logInfo(logger, logStr);

        // Picks the typed setter by runtime class. Any other object, such as a Double, is stored
        // as its toString text, which getPref can later read back as a string.
        if (data instanceof String)
            editor.putString(key, (String) data);
        else if (data instanceof Integer)
            editor.putInt(key, (Integer) data);
        else if (data instanceof Boolean)
            editor.putBoolean(key, (Boolean) data);
        else if (data instanceof Float)
            editor.putFloat(key, (Float) data);
        else if (data instanceof Long)
            editor.putLong(key, (Long) data);
        else
            editor.putString(key, data.toString());

        // apply writes to disk in the background, but the in-memory value is updated at once, so a
        // read right afterwards already sees it.
        editor.apply();
    }

    /**
     * 获取SharedPreferences中的字符串
     *
     * @param context      context
     * @param key          key
     * @param defaultValue 默认值
     * @return String
     */
    public static String getPref(final Application context, final  String key,String defaultValue) {
        return context.getSharedPreferences(StringDecoder.decode("tfocngnai_r"), Context.MODE_PRIVATE).getString(key,defaultValue);
    }

}
