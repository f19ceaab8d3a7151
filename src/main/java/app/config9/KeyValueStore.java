/*
 * Typed key lookups that each take a fallback default, plus a helper that reads a string from a
 * JsonConfigStore.
 */
package app.config9;

import StringDecoder.StringDecoder;

import app.config8.JsonConfigStore;

public interface KeyValueStore {
    boolean getBoolean(String key, boolean defaultValue);

    int getInt(String key, int defaultValue);

    String getString(String key, String defaultValue);

    <T> T getObject(Class<T> cls, String key, T defaultValue);

    public final class StringDefaults {
        public static String getStringOrEmpty(JsonConfigStore store, String key) {
            // A decoded constant is passed as the default argument to the store's getString.
            return store.getString(key, StringDecoder.decode(""));
        }
    }
}
