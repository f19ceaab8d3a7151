/*
 * Lazily builds the JsonApi service and caches it in a shared static map, locking that map so
 * concurrent callers share one instance.
 */
package app.http;

import app.client.HttpClientFactory;
import app.net.api.HttpClientHolder;
import app.net.flow.FlowCallAdapterFactory;

import java.util.LinkedHashMap;

public final class ServiceRegistry {
    public static final LinkedHashMap services = new LinkedHashMap();

    public static final Object getService(String baseUrl) {
        LinkedHashMap services2 = services;
        Object service;
        synchronized (services2) {
            service = services2.get(JsonApi.class);
            // The cache key is JsonApi.class, not baseUrl, so only the first caller's baseUrl is
            // used; later calls get the cached service whatever they pass.
            if (service == null) {
                HttpClientFactory clientBuilder = new HttpClientFactory(baseUrl);
                clientBuilder.client = HttpClientHolder.INSTANCE.getHttpClient().getValue();
                FlowCallAdapterFactory adapterFactory = new FlowCallAdapterFactory();
                clientBuilder.interceptors.add(adapterFactory);
                Class<?> cls = JsonApi.class;
                service = clientBuilder.create(JsonApi.class);
                services2.put(cls, service);
            }
        }
        return service;
    }
}
