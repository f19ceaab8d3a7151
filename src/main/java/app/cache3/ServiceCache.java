package app.cache3;

import kotlinx.coroutines.CoroutineScope;

import java.util.concurrent.ConcurrentHashMap;

public final class ServiceCache {
    /**
     * ConcurrentHashMap rejects null keys and null values.
     */
    public static final ConcurrentHashMap<String, CoroutineScope> services = new ConcurrentHashMap<>();
}
