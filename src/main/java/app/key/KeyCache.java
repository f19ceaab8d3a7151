package app.key;

import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

public final class KeyCache {
    /**
     * A raw, process-wide map shared across threads; entries are untyped.
     */
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();

    /**
     * The label the server gave for a request key (ResponseDecryptor), kept by the key's bytes;
     * null when it gave none yet.
     */
    public static String labelForKey(byte[] key) {
        return (String) cache.get(Arrays.toString(key));
    }

    /** Keeps the server's label for a request key; a null label removes it. */
    @SuppressWarnings("unchecked")
    public static void setLabel(byte[] key, String label) {
        if (label == null) {
            cache.remove(Arrays.toString(key));
        } else {
            cache.put(Arrays.toString(key), label);
        }
    }
}
