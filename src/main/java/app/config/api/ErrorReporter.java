/*
 * Declares a config interface that exposes a tag, with a nested factory that resolves an
 * implementation through AppJoint. The factory first checks the service cache under a decoded key.
 * Otherwise it instantiates the class registered in the service routes and caches it. Any failure
 * is printed and yields null.
 */
package app.config.api;

import StringDecoder.StringDecoder;

import com.prirerex.lib.appjoint.AppJoint;

import servicecache.ServiceCache;

public interface ErrorReporter extends ConfigBase {
    String getTag();

    final class Factory {
        public static ErrorReporter getInstance() {
            // The same decoded key is used for the cache lookup, the route lookup and the cache
            // store, so all three stay paired.
            String name = StringDecoder.decode("_iujaot_p_felptnad_");
            ErrorReporter instance = null;
            try {
                AppJoint appJoint = AppJoint.get();
                // Look up a cached implementation first
                ServiceCache cache = appJoint.serviceCache();
                Object cached;
                if (cache != null) {
                    cached = cache.get(ErrorReporter.class, name);
                } else {
                    cached = null;
                }
                // A cached object of another type counts as a miss instead of causing a
                // ClassCastException.
                ErrorReporter service = (ErrorReporter) (!(cached instanceof ErrorReporter) ? null : cached);
                if (service == null) {
                    // Otherwise instantiate the registered implementation class and cache it
                    Class serviceClass = (Class) appJoint.serviceRoutes().get(ErrorReporter.class, name);
                    Object created;
                    if (serviceClass != null) {
                        // newInstance needs an accessible no-argument constructor; anything it
                        // throws is caught below.
                        created = serviceClass.newInstance();
                    } else {
                        created = null;
                    }
                    service = (ErrorReporter) (!(created instanceof ErrorReporter) ? null : created);
                    if (service != null) {
                        ServiceCache serviceCache = appJoint.serviceCache();
                        if (serviceCache != null) {
                            serviceCache.put(ErrorReporter.class, name, service);
                        }
                    }
                }
                instance = service;
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return instance;
        }
    }
}
