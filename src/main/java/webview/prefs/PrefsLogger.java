package webview.prefs;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.util.Log;

import errors.ErrorDispatcher;

public final class PrefsLogger {
    public static final String TAG = StringDecoder.decode("DppcleroEaeHeaittnx");

    /**
     * A null context makes this a no-op. The write is applied asynchronously, and a later save
     * under the same key replaces the earlier value.
     */
    public static void saveValue(Context context, String key, String value) {
        if (context != null) {
            context.getSharedPreferences(StringDecoder.decode("dereceaiexeertspo_ap_cnntf"), 0).edit().putString(key, value).apply();
            String message = ErrorDispatcher.buildMessage("skD:eat  teya ", new StringBuilder(), key, ",:  vul ea", value);
            Log.d(TAG, message);
        }
    }
}
