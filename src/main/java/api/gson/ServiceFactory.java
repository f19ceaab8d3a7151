/*
 * Builds API service objects per interface class and caches them weakly. getService reads the
 * class's ServiceBinding annotation for a base URL, configures an HttpClientFactory with
 * interceptors, a lenient Gson converter and two call adapter factories, then creates the service.
 * create, getApiService and createApiService all delegate to it.
 */
package api.gson;

import kotlin.Lazy;

import StringDecoder.StringDecoder;

import api.FormBodyHolder;
import api.ServiceBinding;
import api.ServiceType;

import app.client.HttpClientFactory;
import app.context5.Flags;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import converter.GsonConverter;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedHashMap;

public final class ServiceFactory {

    /**
     * Maps each service class to a WeakReference of its instance, so a service nobody holds can be
     * collected and is rebuilt on the next request; every access happens while locked on this map.
     */
    public static final LinkedHashMap instanceCache = new LinkedHashMap();

    public static final <T> T getService(final Class<T> cls, boolean z, boolean z2) {
        WeakReference weakReference;
        T t;
        synchronized (instanceCache) {
            weakReference = (WeakReference) instanceCache.get(cls);
            // The flags z and z2 only apply when a new instance is built; a cached instance that
            // is still reachable is returned as is, even when a later call passes different flags.
            t = weakReference != null ? (T) weakReference.get() : null;
            if (t == null) {
                Lazy formLazy = FormBodyHolder.formLazy;
                ServiceBinding annotation = cls.getAnnotation(ServiceBinding.class);
                ServiceType service = annotation != null ? annotation.service() : null;
                // A class without ServiceBinding, or whose annotation yields no service type,
                // cannot be built and throws here.
                if (service == null) {
                    throw new IllegalArgumentException(StringDecoder.decode("MAvAo ins@in  sraiopteipcgnSAitein"));
                }
                String baseUrl = service.baseUrl();
                Gson create = new GsonBuilder().setLenient().create();
                HttpClientFactory httpClientFactory = new HttpClientFactory(baseUrl);
                httpClientFactory.defaultClientProvider.logBodies = z;
                Boolean disabled = Flags.DISABLED_ALIAS2;
                boolean z3 = !disabled.booleanValue();
                // Retry follows z2 only while the flag is false: z2 true with the flag false turns
                // retry on, while the flag true forces retry off whatever z2 says.
                httpClientFactory.defaultClientProvider.retry = z3 ? z2 : false;
                httpClientFactory.defaultClientProvider.addInterceptor(new ResponseInterceptor());
                httpClientFactory.defaultClientProvider.addInterceptor(new NetworkLogInterceptor(disabled));
                LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
                loggingInterceptor.redactedHeaders = Collections.emptySet();
                httpClientFactory.defaultClientProvider.addInterceptor(loggingInterceptor);
                AppInterceptor appInterceptor = new AppInterceptor();
                httpClientFactory.defaultClientProvider.addInterceptor(appInterceptor);
                if (create == null) {
                    throw new NullPointerException(StringDecoder.decode("gn=no  ll=su"));
                }
                GsonConverter gsonConverter = new GsonConverter(create);
                // The converter and the adapter factories go into separate lists, not into the
                // addInterceptor chain above.
                httpClientFactory.networkInterceptors.add(gsonConverter);
                FlowCallAdapterFactory flowCallAdapterFactory = new FlowCallAdapterFactory();
                httpClientFactory.interceptors.add(flowCallAdapterFactory);
                ResultCallAdapterFactory resultCallAdapterFactory = new ResultCallAdapterFactory();
                httpClientFactory.interceptors.add(resultCallAdapterFactory);
                t = (T) httpClientFactory.create(cls);
                instanceCache.put(cls, new WeakReference(t));
            }
        }
        return t;
    }

    /** {@link #getService(Class, boolean, boolean)} under the names most callers use. */
    public static final <T> T create(Class<T> cls, boolean z, boolean z2) {
        return getService(cls, z, z2);
    }

    public static final <T> T getApiService(Class<T> cls, boolean z, boolean z2) {
        return getService(cls, z, z2);
    }

    public static final <T> T createApiService(Class<T> cls, boolean z, boolean z2) {
        return getService(cls, z, z2);
    }
}
