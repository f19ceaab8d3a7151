/*
 * Holds one shared, thread-safe string map, created once when the class is first loaded.
 */
package app.cache4;

import StringDecoder.StringDecoder;

import java.util.concurrent.ConcurrentHashMap;

public final class StringCache {

    public static final ConcurrentHashMap<String, String> cache;

    static {
        StringDecoder.decode("");
        cache = new ConcurrentHashMap<>();
    }
}
