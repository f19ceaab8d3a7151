package app.cache3;

import KoV.ahU;

import java.util.concurrent.ConcurrentHashMap;

public final class ServiceCache {
    /**
     * ConcurrentHashMap rejects null keys and null values.
     */
    public static final ConcurrentHashMap<String, ahU> services = new ConcurrentHashMap<>();
}
