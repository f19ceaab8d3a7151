/*
 * Builds and caches a FeedbackApi client keyed by its class. The cache uses weak references, so a
 * client can be collected when nothing uses it and is rebuilt on the next call.
 */
package net.dramenia;

import app.client.HttpClientFactory;
import app.network6.FlowCallAdapterFactory;

import com.google.gson.Gson;

import converter.GsonConverter;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public final class ApiServiceFactory {
    public static final LinkedHashMap serviceCache = new LinkedHashMap();

    /**
     * The base URL in str is used only when a new client is built; a cached client is returned
     * whatever str is passed, so a later call with a different URL gets the earlier client while
     * it is still alive.
     */
    public static final Object getService(String str) {
        Object obj = serviceCache;
        Object obj2;
        // Locking the cache makes lookup, build and store one step, so two concurrent callers
        // cannot both build a client.
        synchronized (obj) {
            WeakReference weakReference = (WeakReference) serviceCache.get(FeedbackApi.class);
            obj2 = weakReference != null ? weakReference.get() : null;
            if (obj2 == null) {
                HttpClientFactory httpClientFactory = new HttpClientFactory(str);
                httpClientFactory.client = HttpClients.lazyClient.getValue();
                httpClientFactory.gsonEnabled = false;
                Gson gson = new Gson();
                // Responses are converted with a plain Gson instance through the factory's data
                // interceptor list.
                httpClientFactory.dataInterceptors.add(new GsonConverter(gson));
                httpClientFactory.callInterceptors.add(new FlowCallAdapterFactory());
                Object create = httpClientFactory.create(FeedbackApi.class);
                // Held weakly: once no caller keeps the client, get returns null and the next call
                // builds a new one.
                serviceCache.put(FeedbackApi.class, new WeakReference(create));
                obj2 = create;
            }
        }
        return obj2;
    }
}
