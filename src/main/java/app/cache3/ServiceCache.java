package app.cache3;

import kotlinx.coroutines.CoroutineScope;

import java.util.concurrent.ConcurrentHashMap;

public final class ServiceCache {
    /**
     * ConcurrentHashMap rejects null keys and null values.
     */
    public static final ConcurrentHashMap<String, CoroutineScope> services = new ConcurrentHashMap<>();

    /** The scope downloading the file with this key, or null when none is registered. */
    public static CoroutineScope get(String key) {
        return services.get(key);
    }

    public static void put(String key, CoroutineScope scope) {
        services.put(key, scope);
    }

    public static void remove(String key) {
        services.remove(key);
    }
}
