/*
 * Hands out one lazily created service object per interface, creating it through ServiceFactory on
 * the first request and caching it in a map guarded by its own lock.
 */
package com.netease.nimlib.invoke;

import StringDecoder.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public final class ServiceLocator {

    // One cached instance per service interface.
    private final Map<Class<?>, Object> serviceInstances =
            new HashMap<>();

    public <T> T getService(Class<T> serviceClass) {
        // Classes that are not interfaces are rejected with IllegalArgumentException before any
        // lookup or creation.
        if (!serviceClass.isInterface()) {
            throw new IllegalArgumentException(new StringBuilder(StringDecoder.decode("oerl ecacctneia pt :nyf")).append(serviceClass).toString());
        }
        Object service;
        // Lookup and creation share one lock, so concurrent first requests for the same interface
        // create only one instance.
        synchronized (serviceInstances) {
            service = serviceInstances.get(serviceClass);
            if (service == null) {
                service = ServiceFactory.createService(serviceClass);
                serviceInstances.put(serviceClass, service);
            }
        }
        return (T) service;
    }
}
