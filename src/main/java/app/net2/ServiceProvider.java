/*
 * Hands out one shared ApiService instance, kept in a static map through a weak reference so it
 * can be collected when no caller holds it and is then rebuilt on the next request.
 */
package app.net2;

import kotlin.Lazy;

import StringDecoder.StringDecoder;

import app.launch2.Launcher;

import app.session5.SessionConfig;

import app.client.HttpClientFactory;
import app.client.HttpClientFactory2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public final class ServiceProvider {
    public static final LinkedHashMap serviceCache = new LinkedHashMap();

    public static final <T> T getApiService() {
        Object obj;
        Object service;
        // Locking the cache makes the check and the build one step, so concurrent callers don't
        // each create a client.
        synchronized (serviceCache) {
            Reference reference = (WeakReference) serviceCache.get(ApiService.class);
            if (reference != null) {
                obj = reference.get();
            } else {
                obj = null;
            }
            if (obj == null) {
                Lazy<Launcher> lazyInstance = Launcher.instance;
                SessionConfig sessionConfig = Launcher.InstanceHolder.getInstance().config;
                String hint;
                // The hint from the current SessionConfig, or a decoded default, is fixed into the
                // client when built; later config changes apply only once the cached instance has
                // been collected.
                if (sessionConfig == null || (hint = sessionConfig.hint) == null) {
                    hint = StringDecoder.decode("");
                }
                HttpClientFactory factory = new HttpClientFactory(hint);
                HttpClientFactory2 httpClientFactory2 = factory.defaultClientProvider;
                httpClientFactory2.retryEnabled = true;
                httpClientFactory2.decodeEnabled = true;
                httpClientFactory2.sslEnabled = true;
                httpClientFactory2.addInterceptor(new LoggingInterceptor());
                Object create = factory.create(ApiService.class);
                serviceCache.put(ApiService.class, new WeakReference(create));
                obj = create;
            }
            service = obj;
        }
        // Unchecked cast: the caller's T must accept an ApiService or the cast fails where the
        // result is used.
        return (T) service;
    }
}
