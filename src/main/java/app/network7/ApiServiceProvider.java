/*
 * Builds and caches the ResourceApi client. getApiService looks up a weakly held instance stored
 * under the interface class. When none is alive, it builds one through HttpClientFactory from the
 * offline base URL, the shared HTTP client and a Gson-based interceptor.
 */
package app.network7;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

import okhttp3.OkHttpClient;

import app.client.HttpClientFactory;
import converter.GsonConverter;
import app.offline2.OfflineResource;

public final class ApiServiceProvider {
   /**
    * Maps a service interface class to a WeakReference of its instance. Every read and write in
    * getApiService happens while holding this map's lock.
    */
   public static final LinkedHashMap serviceCache = new LinkedHashMap<>();

   public static final Object getApiService() {
      LinkedHashMap cache = serviceCache;
      Object service;
      synchronized(cache) {
         WeakReference reference = (WeakReference)cache.get(ResourceApi.class);
         if (reference != null) {
            service = reference.get();
         } else {
            service = null;
         }

         // Null means either no entry yet or a collected referent. In both cases a new service is
         // built and the map entry is replaced.
         if (service == null) {
            String baseUrl = OfflineResource.listener.getBaseUrl();
            HttpClientFactory factory = new HttpClientFactory(baseUrl);
            factory.client = HttpClientHolder.INSTANCE.getClient();
            factory.gsonEnabled = false;
            // The Gson converter is added to the factory's network interceptors, and gsonEnabled
            // is switched off just before.
            factory.networkInterceptors.add(new GsonConverter(new Gson()));
            service = factory.create(ResourceApi.class);
            cache.put(ResourceApi.class, new WeakReference<>(service));
         }
      }

      return service;
   }
}
