/*
 * Caches one ApiService built by HttpClientFactory over the shared OkHttp client. The lock makes
 * concurrent first calls build it only once. The key is only the class, so the BASE_URL of the
 * first call is kept and later values are ignored.
 */
package app.net.api;

import app.client.HttpClientFactory;
import app.net.flow.FlowCallAdapterFactory;

import java.util.LinkedHashMap;

public final class ServiceHolder {
    public static final LinkedHashMap<Class<?>, Object> services = new LinkedHashMap<>();

    public static final Object getService(final String BASE_URL) {
        Object service;
        LinkedHashMap<Class<?>, Object> linkedHashMap = services;
        synchronized (linkedHashMap) {
            service = linkedHashMap.get(ApiService.class);
            if (service == null) {
                HttpClientFactory factory = new HttpClientFactory(BASE_URL);
                factory.okhttpClient = HttpClientHolder.INSTANCE.getHttpClient().getValue();
                FlowCallAdapterFactory intr = new FlowCallAdapterFactory();
                factory.interceptors.add(intr);
                service = factory.create(ApiService.class);
                linkedHashMap.put(ApiService.class, service);
            }
        }
        return service;
    }
}
