/*
 * Holds a single thread-safe map with untyped keys and values, created once when the class loads
 * and shared by all callers.
 */
package app.key;

import java.util.concurrent.ConcurrentHashMap;

public final class KeyCache {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
