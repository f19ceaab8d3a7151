/*
 * Keeps one ApiService instance behind a weak reference in a static map. When none is cached, or
 * the old one was collected, it rebuilds the service through HttpClientFactory.
 */
package app.http2;

import StringDecoder.StringDecoder;

import app.client.HttpClientFactory;
import app.client.HttpClientFactory2;
import app.config13.SyncSettings;
import app.context3.AppContext;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

import okhttp3.OkHttpClient;

public final class ApiServiceHolder {
    /**
     * Maps ApiService.class to a WeakReference, so the cached service can be collected once
     * nothing else holds it.
     */
    public static final LinkedHashMap services = new LinkedHashMap<>();

    // Returns the cached service, building a new one once the old one was collected
    public static final Object getService() {
        LinkedHashMap linkedHashMap = services;
        Object service;
        // Lookup and rebuild run under the map's lock, so concurrent callers build at most one
        // service between collections.
        synchronized (linkedHashMap) {
            Reference reference = (WeakReference) linkedHashMap.get(ApiService.class);
            if (reference != null) {
                service = reference.get();
            } else {
                service = null;
            }
            if (service == null) {
                String baseUrl;
                SyncSettings settings = AppContext.InstanceHolder.instance.settings;
                // The host is read from the current sync settings only at build time. A decoded
                // default is used when settings or hostName is null.
                if (settings == null || (baseUrl = settings.hostName) == null) {
                    baseUrl = StringDecoder.decode("");
                }
                HttpClientFactory e = new HttpClientFactory(baseUrl);
                e.client = (OkHttpClient) ConfigHolder.config.getValue();
                HttpClientFactory2 options = e.defaultClientProvider;
                options.retryEnabled = true;
                options.decodeEnabled = true;
                options.sslEnabled = true;
                service = e.create(ApiService.class);
                linkedHashMap.put(ApiService.class, new WeakReference<>(service));
            }
        }
        return service;
    }
}
