/*
 * Looks up services registered with AppJoint by interface and a fixed decoded key. The Logger is
 * resolved once in the static initializer and stored in instance. getContext resolves the AppHost
 * on every call and returns its application. Each lookup checks AppJoint's service cache, then
 * instantiates the registered class and stores it back. If nothing of the right type results, it
 * throws IllegalStateException.
 */
package app.service3;

import StringDecoder.StringDecoder;

import android.content.Context;

import com.prirerex.lib.appjoint.AppJoint;

import app.analytics.AppHost;
import app.analytics.Logger;

import app.livecall.TextBuilders;

import services.ServiceCache;

public final class AppServiceLocator {
    /**
     * Set once during class initialization. If no Logger resolves, initialization fails and the
     * whole class becomes unusable, getContext included.
     */
    public static final Logger instance;

    // Resolves a service from the AppJoint cache, otherwise creates it and caches it.
    public static final Context getContext() {
        String key = StringDecoder.decode("_iujaot_p_felptnad_");
        AppHost host = null;
        try {
            AppJoint appJoint = AppJoint.Holder.INSTANCE;
            ServiceCache cache = appJoint.getServiceCache();
            Object cached;
            if (cache != null) {
                cached = cache.get(AppHost.class, key);
            } else {
                cached = null;
            }

            // An entry of the wrong type is treated as missing, not as an error.
            AppHost found = cached instanceof AppHost ? (AppHost) cached : null;
            if (found == null) {
                Class<?> serviceClass = (Class<?>) appJoint.getServiceClasses().get(AppHost.class, key);
                Object created;
                if (serviceClass != null) {
                    // Class.newInstance needs an accessible no-argument constructor; any failure
                    // lands in the catch below.
                    created = serviceClass.newInstance();
                } else {
                    created = null;
                }

                found = created instanceof AppHost ? (AppHost) created : null;
                if (found != null) {
                    ServiceCache targetCache = appJoint.getServiceCache();
                    if (targetCache != null) {
                        // Stored only when a cache exists, so with no cache every call builds a
                        // new instance.
                        targetCache.put(AppHost.class, key, found);
                    }
                }
            }

            host = found;
        } catch (Throwable e) {
            // Every failure is printed and treated as not found, so the caller sees the
            // IllegalStateException below, not the cause.
            e.printStackTrace();
        }

        if (host == null) {
            String message = TextBuilders.concat("Nlp ei emd", new StringBuilder(), AppHost.class, " caenreift");
            throw new IllegalStateException(message);
        }

        // The resolved host's application is returned as the Context.
        return host.getApplication();
    }

    static {
        // Same lookup as getContext but for Logger, run once when the class is first used.
        String key = StringDecoder.decode("_iujaot_p_felptnad_");
        Logger service = null;
        try {
            AppJoint appJoint = AppJoint.Holder.INSTANCE;
            ServiceCache cache = appJoint.getServiceCache();
            Object cached;
            if (cache != null) {
                cached = cache.get(Logger.class, key);
            } else {
                cached = null;
            }

            Logger found = cached instanceof Logger ? (Logger) cached : null;
            if (found == null) {
                Class<?> serviceClass = (Class<?>) appJoint.getServiceClasses().get(Logger.class, key);
                Object created;
                if (serviceClass != null) {
                    created = serviceClass.newInstance();
                } else {
                    created = null;
                }

                found = created instanceof Logger ? (Logger) created : null;
                if (found != null) {
                    ServiceCache targetCache = appJoint.getServiceCache();
                    if (targetCache != null) {
                        targetCache.put(Logger.class, key, found);
                    }
                }
            }

            service = found;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (service == null) {
            String message = TextBuilders.concat("Nlp ei emd", new StringBuilder(), Logger.class, " caenreift");
            // Because it is thrown from a static initializer, this surfaces as
            // ExceptionInInitializerError on first use of the class.
            throw new IllegalStateException(message);
        }

        instance = service;
    }
}
