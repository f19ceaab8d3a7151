/*
 * Builds and caches the ConfigApi client. createApi sets up an HttpClientFactory with the cloud
 * config's app id, turns on four flags of its default provider, takes its OkHttpClient from
 * ConfigHolder and creates the interface implementation. getApi returns the cached instance, which
 * is held only weakly, and calls createApi when none is still alive.
 */
package app.config10;

import StringDecoder.StringDecoder;

import app.client.HttpClientFactory;
import app.client.HttpClientFactory2;
import app.config9.CloudConfig;
import app.http2.ConfigHolder;

import com.prirerex.lib.cloudconfig.core.ConfigManager;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

import okhttp3.OkHttpClient;

public final class ApiFactory {
    /**
     * Maps an API interface class to a WeakReference of its implementation; because the types are
     * raw, every read needs a cast.
     */
    public static final LinkedHashMap instances = new LinkedHashMap();

    public static final Object createApi() {
        CloudConfig cloudConfig = ConfigManager.host;
        // ConfigManager.host may not be set yet; in that case the app id falls back to the decoded
        // constant below.
        String appId = cloudConfig != null ? cloudConfig.appId : null;
        if (appId == null) {
            appId = StringDecoder.decode("");
        }
        HttpClientFactory httpClientFactory = new HttpClientFactory(appId);
        HttpClientFactory2 httpClientFactory2 = httpClientFactory.defaultClientProvider;
        httpClientFactory2.cacheEnabled = true;
        httpClientFactory2.retryEnabled = true;
        httpClientFactory2.decodeEnabled = true;
        httpClientFactory2.sslEnabled = true;
        // The client is taken from ConfigHolder.config and cast to OkHttpClient; a value of any
        // other type fails here with ClassCastException.
        httpClientFactory.client = (OkHttpClient) ConfigHolder.config.getValue();
        return httpClientFactory.create(ConfigApi.class);
    }

    public static final Object getApi() {
        LinkedHashMap linkedHashMap = instances;
        Object api;
        // Cached per API interface; recreated once the weak reference has been cleared.
        synchronized (linkedHashMap) {
            WeakReference weakReference = (WeakReference) linkedHashMap.get(ConfigApi.class);
            api = weakReference != null ? weakReference.get() : null;
            if (api == null) {
                Class<ConfigApi> cls = ConfigApi.class;
                // Creation runs inside the lock, so callers arriving at the same time wait and
                // then get the same new instance instead of each building one.
                Object createApi = createApi();
                linkedHashMap.put(cls, new WeakReference(createApi));
                api = createApi;
            }
        }
        return api;
    }
}
